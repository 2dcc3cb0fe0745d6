/*
 * Shows a full-screen exit screen with yes and no buttons and a grid of other apps fetched from a
 * remote list. Each resume with a network starts a LoadTrendingTask unless one is still running.
 * Its background step posts this app's package name, parses the returned apps into trendingList,
 * builds a random ordering in shuffledList, and then sends message 1, or 99 if anything threw, to
 * the ImageListHandler. showImageList fills the grid through TrendingAdapter, and back ends the
 * whole process.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;
import fenratec.camera.shot.oneplu.montage.llc.constant.TrendingApp;

@SuppressLint("NewApi")
public class Photoble_Back_Activity extends Activity {

	GridView gridView;
	TextView btnYes, btnNo;

	Context context;
	ListItemViewHolder holder;

	/**
	 * response holds the last raw response body and is written on the background thread.
	 */
	String response, packageName, url;
	ArrayList<TrendingApp> trendingList = new ArrayList<TrendingApp>();
	ArrayList<TrendingApp> shuffledList = new ArrayList<TrendingApp>();
	/**
	 * Indices of trendingList already placed in shuffledList during the current shuffle.
	 */
	ArrayList<Integer> shuffledPositions;
	LoadTrendingTask loadTrendingTask;
	/**
	 * Receives the task's result messages, 1 or 99.
	 */
	private Handler handler = new ImageListHandler(this);

	/**
	 * Leaves by moving the task back and killing this process, so pressing back here closes the
	 * app rather than returning to an earlier screen.
	 */
	@Override
	public void onBackPressed( ) {
		super.onBackPressed();
		this.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, which is why the window is set up
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.photoble_back_activity);

		context = this;

		btnYes = (TextView) findViewById(R.id.btnYes);
		btnNo = (TextView) findViewById(R.id.btnNo);

		btnYes.setOnClickListener(new YesClickListener(this));
		btnNo.setOnClickListener(new HomeNavigateListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Joined from AppConfig parts on every resume as prefix.domain.in/folder/subfolder/file.
		url = AppConfig.hostPrefix + '.' + AppConfig.domainName + ".in/"
				+ AppConfig.apiFolder + '/' + AppConfig.apiSubFolder + '/' + AppConfig.apiFile;

		if (isNetworkAvailable()) {
			// A task still fetching is left to finish: clearing now would race its appends, and a second
			// task would append the same apps again.
			if (loadTrendingTask == null || loadTrendingTask.getStatus() == AsyncTask.Status.FINISHED) {

				// Clears only when both lists hold entries; otherwise the fetched apps are
				// appended to whatever trendingList already has.
				if (trendingList.size() != 0 && shuffledList.size() != 0) {
					trendingList.clear();
					shuffledList.clear();
				}

				loadTrendingTask = new LoadTrendingTask();
				loadTrendingTask.execute( );
			}
		} else {
			// Without a network no task starts, and the grid keeps what it showed before.
			showAlert("Please Connect Internet !!!!");
		}
	}

	/**
	 * Runs on the task's background thread. It posts this app's package name as the packagename
	 * form field and reads the body as JSON with a data array. Each entry's AppName, PkgName and
	 * AppIcon become a TrendingApp, except the entry naming this app, which is skipped. A JSON
	 * error stops parsing but keeps the entries added before it.
	 */
	private void fetchTrendingApps( ) {

		HttpClient httpClient = new DefaultHttpClient( );
		HttpPost httpPost = new HttpPost(url);
		try {

			List<NameValuePair> list = new ArrayList<NameValuePair>(3);
			list.add(new BasicNameValuePair("packagename", context.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(list));
		} catch(IOException e) {
			return;
		}

		try {
			HttpResponse httpResponse = httpClient.execute(httpPost);
			response = EntityUtils.toString(httpResponse.getEntity());
		} catch(Exception e) {
			// A failed request leaves trendingList as it is, and no earlier response is parsed again.
			return;
		}

		try {
			Log.i("Response : ", response);

			JSONObject obj = new JSONObject(response);
			JSONArray arr = obj.getJSONArray("data");
			for(int i = 0; i < arr.length(); i++) {
				JSONObject jsonObject = arr.getJSONObject(i);

				String appName = jsonObject.getString("AppName");
				String pkgName = jsonObject.getString("PkgName");
				String appIcon = jsonObject.getString("AppIcon");

				this.packageName = getApplicationContext().getPackageName().trim();

				if(!pkgName.equals(this.packageName)) {
					TrendingApp app = new TrendingApp( );
					app.setAppName(appName);
					app.setPackageName(pkgName);
					app.setAppIcon(appIcon);
					this.trendingList.add(app);
					// The whole list is handed to TrendingApp after each addition, so it holds the
					// apps parsed so far.
					TrendingApp.setAppList( this.trendingList );
				}
			}
		} catch(JSONException e) {
			return;
		}
	}

	/**
	 * Builds a new adapter over the given list each time, which replaces the grid's earlier
	 * adapter.
	 */
	void showImageList(ArrayList<TrendingApp> data_list) {
		if(data_list.size( ) >= 0) {
			gridView = (GridView) findViewById(R.id.treding_gridlist);
			TrendingAdapter adapter = new TrendingAdapter(this, R.layout.photoble_back_list_item, data_list);
			gridView.setAdapter(adapter);
		}
	}

	static class ListItemViewHolder {
		ImageView logo;
		TextView name;
		LinearLayout container;
	}

	/**
	 * Binds each app's icon URL and name into a recycled row; items is the same list given to the
	 * ArrayAdapter.
	 */
	class TrendingAdapter extends ArrayAdapter<TrendingApp> {

		Context context;
		int layoutRes;
		ArrayList<TrendingApp> items = new ArrayList<TrendingApp>();

		public TrendingAdapter(Context activity, int layoutResource, ArrayList<TrendingApp> data) {

			super(activity, layoutResource, data);
			this.layoutRes = layoutResource;
			this.context = activity;
			this.items = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;

			// A new row gets a holder cached in its tag, and a recycled row reuses its tag, so the
			// findViewById lookups run once per row view.
			if(row == null) {
				LayoutInflater inflater = ((Activity) context).getLayoutInflater( );
				row = inflater.inflate( layoutRes, parent, false );
				holder = new ListItemViewHolder( );
				holder.logo = (ImageView) row.findViewById(R.id.treding_imglogo);
				holder.name = (TextView) row.findViewById(R.id.treding_txtname);
				holder.container = (LinearLayout) row.findViewById(R.id.treding_lay);
				row.setTag( holder );
			} else holder = (ListItemViewHolder) row.getTag( );

			final TrendingApp item = items.get( position );

			// Picasso loads the icon URL asynchronously into the row's image view.
			Picasso.with( context ).load( item.getAppIcon( ) ).into( holder.logo );
			holder.name.setText( item.getAppName( ) );
			// A fresh listener per bind carries the current position, since recycled rows show
			// different items.
			holder.container.setOnClickListener(new StoreLinkClickListener( this, position ));

			return row;
		}
	}

	/**
	 * True only when there is an active network that is connected or connecting, available and
	 * connected.
	 */
	public boolean isNetworkAvailable( ) {

		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo( );
		return activeNetworkInfo != null &&
				activeNetworkInfo.isConnectedOrConnecting( ) &&
				connectivity.getActiveNetworkInfo( ).isAvailable( ) &&
				connectivity.getActiveNetworkInfo( ).isConnected( );
	}

	/**
	 * Only doInBackground does work; results reach the UI through the handler messages rather than
	 * onPostExecute.
	 */
	private class LoadTrendingTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {

			try {
				fetchTrendingApps( );
				if(trendingList.size( ) > 0) {

					Random randomGenerator = new Random( );
					shuffledList = new ArrayList<TrendingApp>(trendingList.size( ));
					shuffledPositions = new ArrayList<Integer>(trendingList.size( ));

					int count = 0;
					while(count < trendingList.size( )) {

						// Draws random indices until every index has been taken once, and repeated
						// draws are discarded. For 3 apps, the draws 2, 2, 0, 1 give the order 2,
						// 0, 1.
						int possiblePosition = randomGenerator.nextInt(trendingList.size( ));

						if(!shuffledPositions.contains(possiblePosition)) {
							shuffledPositions.add(possiblePosition);
							TrendingApp app = trendingList.get(possiblePosition);
							shuffledList.add(app);
							count++;
						}
					}
				}

				// Message 1 is sent even when the fetch failed or found no apps.
				handler.sendMessage(handler.obtainMessage(1));
			} catch(Exception e) {
				handler.sendMessage(handler.obtainMessage(99));
			}
			return null;
		}

		@Override
		protected void onPreExecute( ) {
			super.onPreExecute( );
		}

		@Override
		protected void onPostExecute(Void params) {
			super.onPostExecute(params);
		}
	}

	/**
	 * The dialog can't be cancelled, so only its OK button, handled by CloseDialogListener,
	 * dismisses it.
	 */
	public void showAlert(String message) {
		AlertDialog alert = new AlertDialog.Builder(this).create( );
		alert.setTitle("Alert !");
		alert.setMessage(message);
		alert.setCancelable(false);

		alert.setButton("OK", new CloseDialogListener( this, alert ));
		alert.show( );
	}
}
