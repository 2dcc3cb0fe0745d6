/*
 * Runs the home screen, which holds a custom toolbar, a banner and an interstitial ad, start and
 * folder buttons, and a strip of other apps fetched from a server. On each resume with a network
 * present, a background task posts this app's package name, parses the JSON reply into appList,
 * builds a random ordering in shuffledApps, and sends the handler message 0 when it completes or
 * 99 if it throws. showAppList binds a given list into the horizontal list and wires its click
 * listeners. appList, shuffledApps and randomIndexes are shared between the UI thread and that
 * task.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;
import fenratec.camera.shot.oneplu.montage.llc.constant.HorizontalListView;
import fenratec.camera.shot.oneplu.montage.llc.constant.TrendingApp;

/**
 * @ClassName Activity_Home
 * @Description extends BaseActivity Class
 */

public class Activity_Home extends BaseActivity  {

	/**
	 * Set to this activity in onCreate. fetchAppList and showAppList both use it, and onCreate
	 * always runs before onResume starts the fetch.
	 */
	public Context homeContext;
	ImageView btnStart, btnFolder;
	TextView titleView;
	ImageView arrowView;

	ActionBar actionBar;

	InterstitialAd interstitialAd;

	StudioHolder studioHolder;

	/*for more app*/
	RelativeLayout linkLayout;
	String response;
	/**
	 * Filled by fetchAppList on the background thread, in server order, with this app's own entry
	 * left out.
	 */
	ArrayList<TrendingApp> appList = new ArrayList<TrendingApp>();
	ArrayList<Integer> randomIndexes;
	/**
	 * Holds the same apps as appList in random order; doInBackground replaces the list object on
	 * each run.
	 */
	ArrayList<TrendingApp> shuffledApps = new ArrayList<TrendingApp>();
	String moreAppsUrl, currentPackage;
	LoadAppsTask loadAppsTask;

	@Override
	public void onBackPressed() {
		// Back opens Photoble_Back_Activity and finishes this activity, so home does not stay on
		// the back stack.
		Intent intent = new Intent(Activity_Home.this, Photoble_Back_Activity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle inBundle) {
		super.onCreate(inBundle);

		setContentView(R.layout.activity_home);
		setupToolbar();

		// Banner and interstitial ads
		initAds();

		btnStart = (ImageView) findViewById(R.id.btn_start);
		btnFolder = (ImageView) findViewById(R.id.btn_folder);

		btnStart.setOnClickListener(new StartClickListener(this));
		btnFolder.setOnClickListener(new FolderClickListener(this));

		homeContext = this;

	}

	/**
	 * The banner loads at once. The interstitial gets its ad unit id from resources and its
	 * listener, then starts loading its first ad so that showInterstitial can later find it
	 * loaded.
	 */
	private void initAds() {

		AdView ad = (AdView) findViewById(R.id.google_ad_banner);
		ad.loadAd(new AdRequest.Builder().build());

		//interstitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));

		interstitialAd.setAdListener(new HomeAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The app name is shown in the toolbar's own TextView, so the action bar's built-in title and
	 * its up arrow are switched off.
	 */
	private void setupToolbar() {

		Toolbar mToolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);

		titleView = (TextView) findViewById(R.id.toolbar_title);
		titleView.setText(getResources().getString(R.string.app_name));

		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setTextSize(22);

		arrowView = (ImageView) findViewById(R.id.arrow);
		arrowView.setVisibility(View.GONE);

		setSupportActionBar(mToolbar);
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Rate opens this app's own store page; any other id goes to the superclass, which returns
		// false for items it does not handle.
		switch (item.getItemId()) {
			case R.id.menu_rate:
				StorePage.openApp(this, getPackageName());
				return true;
			case R.id.menu_privacy:
				startActivity(new Intent(this, Activity_Policy.class));
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		linkLayout = (RelativeLayout) findViewById(R.id.link_layout);

		// Rebuilt on each resume from AppConfig parts, in the form
		// prefix.name.in/root/folder/file.
		moreAppsUrl = AppConfig.hostPrefix + "." + AppConfig.hostName + ".in/"
				+ AppConfig.pathRoot + "/" + AppConfig.pathFolder + "/" + AppConfig.pathFile;

		//on resume loading more apps

		if (isNetworkAvailable()) {

			linkLayout.setVisibility(View.VISIBLE);

			// A task still fetching is left to finish: clearing now would race its appends, and a second
			// task would append the same apps again.
			if (loadAppsTask == null || loadAppsTask.getStatus() == AsyncTask.Status.FINISHED) {

				// Old results are cleared only when both lists hold items, before the new task
				// starts appending.
				if(appList.size() != 0 && shuffledApps.size() != 0){
					appList.clear();
					shuffledApps.clear();
				}

				loadAppsTask = new LoadAppsTask();
				loadAppsTask.execute();
			}
		} else {
			linkLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The null check comes first and short-circuits, so the later calls on the active network run
	 * only when one exists. Connecting, available and connected must all hold.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMgr.getActiveNetworkInfo();
		return ((info != null) && (info.isConnectedOrConnecting())
				&& (conMgr.getActiveNetworkInfo().isAvailable())
				&& (conMgr.getActiveNetworkInfo().isConnected()));
	}

	void showAppList(final ArrayList<TrendingApp> appList) {

		// An empty list leaves the strip and its listeners as they were.
		if (appList.size() > 0) {

			TextView adText = (TextView) findViewById(R.id.ad_txt);
			HorizontalListView listView = (HorizontalListView) findViewById(R.id.front_page_horizontallistView);

			AppListAdapter adapter = new AppListAdapter(homeContext, R.layout.photoble_bottom_link_item, appList);
			listView.setAdapter(adapter);

			//onclick of more app text
			adText.setOnClickListener(new MoreAppsClickListener(this));

			// The listener gets the same list that was bound, so click positions map to the apps
			// shown.
			listView.setOnItemClickListener(new AppItemClickListener(this, appList));
		}
	}

	/*--- Load app list from server Async Task ---*/
	private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				fetchAppList();

				// Builds a random permutation by rejection. Each draw is an index in [0, size),
				// and a repeat undoes the step with i-- and draws again, so the loop ends only
				// after size distinct indexes. With 3 apps and draws 2, 2, 0, 1, the second 2 is
				// rejected and shuffledApps becomes app2, app0, app1.
				if (appList.size() > 0) {
					Random rand = new Random();
					shuffledApps = new ArrayList<TrendingApp>(appList.size());
					randomIndexes = new ArrayList<Integer>(appList.size());

					for (int i = 0; i < appList.size(); i++) {
						int randomNumber = rand.nextInt(appList.size());

						if (randomIndexes.contains(randomNumber)) {
							i--;
						} else {
							randomIndexes.add(randomNumber);
							TrendingApp app = appList.get(randomNumber);
							shuffledApps.add(app);
						}
					}
				}

				// Sent even when fetchAppList returned early or added nothing, so the handler can
				// receive 0 while appList is empty.
				handler.sendMessage(handler.obtainMessage(0));

			} catch (Exception err) {
				// Any exception from the fetch or the shuffle becomes message 99 instead of ending
				// the task.
				handler.sendMessage(handler.obtainMessage(99));
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	private void fetchAppList() {

		DefaultHttpClient client = new DefaultHttpClient();

		HttpPost post = new HttpPost(moreAppsUrl);

		String name = null;
		String packagename = null;
		String iconSmall = null;

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			// The server receives this app's package name in the form field packagename.
			nameValuePairs.add(new BasicNameValuePair("packagename", homeContext.getPackageName()));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (IOException e) {
			// If the form body cannot be encoded, no request is sent and appList stays as it was.
			return;
		}

		try {
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			response = EntityUtils.toString(resEntity);
		} catch (Exception exception) {
			// A failed request leaves appList as it is, and no earlier response is parsed again.
			return;
		}

		// A malformed reply or a missing key stops parsing and the exception is dropped; apps
		// added before the failure stay in appList.
		try {

			Log.i("Response : ", response);
			JSONObject jobj = new JSONObject(response);
			JSONArray jArray = jobj.getJSONArray("data");

			for (int i = 0; i < jArray.length(); i++) {

				JSONObject jsonObject = jArray.getJSONObject(i);

				name = jsonObject.getString("AppName");
				packagename = jsonObject.getString("PkgName");
				iconSmall = jsonObject.getString("AppIcon");

				// This app's own package is compared against each entry, so the strip never lists
				// this app.
				currentPackage = getApplicationContext().getPackageName().trim();

				if (!packagename.equals(currentPackage)) {

					TrendingApp trendingApp = new TrendingApp();

					trendingApp.setAppName(name);
					trendingApp.setPackageName(packagename);
					trendingApp.setAppIcon(iconSmall);

					appList.add(trendingApp);
					TrendingApp.setAppList(appList);
				}
			}

		} catch (JSONException je) {
		}
	}

	/*--- Handler object ---*/
	private Handler handler = new HomeHandler(this);

	/**
	 * Requests a fresh interstitial, which lets showInterstitial find a loaded ad on a later call.
	 */
	final void loadInterstitial() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows only an ad that has finished loading; otherwise the call has no effect.
	 */
	final void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * @ClassName AppListAdapter
	 * @Description extends ArrayAdapter class
	 */
	private class AppListAdapter extends ArrayAdapter<TrendingApp> {

		Context context;
		ArrayList<TrendingApp> items = new ArrayList<TrendingApp>();
		int layoutRes;

		/**
		 * @param context
		 * @param layoutRes
		 * @param items
		 * App list Adapter constructor
		 */
		public AppListAdapter(Context context, int layoutRes, ArrayList<TrendingApp> items) {
			super(context, layoutRes, items);
			this.layoutRes = layoutRes;
			this.context = context;
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {

				convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
				// The holder is kept in the outer studioHolder field, which all rows share. Each
				// call reassigns it before use, so only the current row's views are written.
				studioHolder = new StudioHolder();
				studioHolder.icon = (ImageView) convertView.findViewById(R.id.studio_appicon);
				studioHolder.name = (TextView) convertView.findViewById(R.id.studio_appname);

				convertView.setTag(studioHolder);

			} else {

				studioHolder = (StudioHolder) convertView.getTag();

			}

			TrendingApp item = items.get(position);

			// The icon value from the server reply is loaded by Picasso into this row's image
			// view, off the main thread.
			Picasso.with(Activity_Home.this).load(item.getAppIcon()).into(studioHolder.icon);
			studioHolder.name.setText(item.getAppName());

			return convertView;
		}
	}

	// view holder for an app list item
	static class StudioHolder {
		ImageView icon;
		TextView name;
	}

}
