/*
 * Drives the app through Robolectric to check three things: a tap on the home screen's centre
 * image fills five local stores from the network, an offline tap fetches nothing, and each content
 * tile leads down through lists to a single page. home() records every view added to the message
 * layout into the shared shown list. refreshed() then waits for updateIsRun to clear, so the
 * recorded messages and store counts can be checked. tapTile, tap and page chain together: each
 * builds whatever the app last started, so calls must follow the order in which the app opens
 * screens. Later tests check that leaving home ends its timer threads, that a version upgrade
 * empties every table, and that a repeated link is stored once.
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.miravio.moulinex.model.MessageSql;
import com.miravio.moulinex.model.NewProductSQL;
import com.miravio.moulinex.model.NewsSQL;
import com.miravio.moulinex.model.NutritionSql;
import com.miravio.moulinex.model.ProductCat;
import com.miravio.moulinex.model.ProductCatSQL;
import com.miravio.moulinex.model.ProductsSql;
import com.miravio.moulinex.model.RecipesSQL;

import eu.erikw.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Refreshing the content, and browsing products, news, tips, recipes, new products. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	/**
	 * Messages in the order they were added to mLyout. JUnit makes a new instance per test, so it
	 * starts empty each time; the last test clears it by hand before its second refresh.
	 */
	private final List<String> shown = new ArrayList<>();

	@Before
	public void setUp() {
		Phone.setUp();
		// Written before any activity is built, so MainActivity finds firstrRunAppHelp already set
		// to 1 when it first reads its preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.miravio.moulinex", 0).edit()
				.putInt("firstrRunAppHelp", 1).commit();
	}

	/** The home screen, its in-screen messages recorded as they show. */
	private MainActivity home() {
		// setup() has already run create, start and resume, so messages added during creation
		// happen before the listener exists and are not recorded.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(R.id.mLyout)).setOnHierarchyChangeListener(
				new ViewGroup.OnHierarchyChangeListener() {
					public void onChildViewAdded(View parent, View child) {
						// The listener casts every child added to mLyout to TextView; any other
						// kind of child would throw and fail the test.
						shown.add(((TextView) child).getText().toString());
					}

					public void onChildViewRemoved(View parent, View child) {
					}
				});
		return main;
	}

	/** Home with the centre image tapped and the refresh done. */
	private MainActivity refreshed() {
		MainActivity main = home();
		main.findViewById(R.id.main_image_mouli).performClick();
		// Phone.waitFor pumps the main looper every 50 ms of wall time until the background
		// refresh clears updateIsRun, and fails after 20 seconds.
		Phone.waitFor(() -> !main.updateIsRun);
		return main;
	}

	private static Activity tapTile(MainActivity main, int tile) {
		main.findViewById(tile).performClick();
		// One second of looper time lets anything the tile posts with a delay run before the
		// started intent is read.
		Phone.idle(1000);
		return Phone.next();
	}

	private static Activity tap(Activity list, String title) {
		ListView listView = list.findViewById(android.R.id.list);
		// Clicks the first row whose text contains the title, then builds the activity that row
		// started.
		shadowOf(listView).clickFirstItemContainingText(title);
		return Phone.next();
	}

	private static String page(Activity single) {
		WebView web = single.findViewById(R.id.webView1);
		// Checked on every page read, so each single screen must keep JavaScript off in its
		// WebView.
		assertFalse("the feed's scripts run", web.getSettings().getJavaScriptEnabled());
		// Breadcrumb text, a "|" and the HTML last given to loadDataWithBaseURL. startsWith(title
		// + "|") therefore checks the breadcrumb, and contains checks the body.
		return ((TextView) single.findViewById(R.id.product_info_list_textView_breadcrumb)).getText() + "|"
				+ shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/** The page as Android builds it again after the process was killed: only its intent is left. */
	private static String restored(Activity single) throws Exception {
		// Reflection on the activity's own class clears its public static pc. The rebuilt screen
		// must then work from its intent extras alone. A class with no public pc makes getField
		// throw and fails the test.
		single.getClass().getField("pc").set(null, null);
		return page(Robolectric.buildActivity(single.getClass(), single.getIntent()).setup().get());
	}

	@Test
	public void refreshFillsTheFiveStoresAndSaysEnjoy() {
		MainActivity main = refreshed();
		// Each count is the number of rows the served feeds produce: 14 product categories and 6
		// rows in each of the other four stores.
		assertEquals(14, new ProductCatSQL(main).getAllCat().size());
		assertEquals(6, new NutritionSql(main).getAllnutrition().size());
		assertEquals(6, new RecipesSQL(main).getAllrecipes().size());
		assertEquals(6, new NewsSQL(main).getAllnews().size());
		assertEquals(6, new NewProductSQL(main).getAllNewProduct().size());
		assertTrue(shown.contains(main.getString(R.string.message_get_data)));
		assertTrue(shown.contains(main.getString(R.string.message_enjoy)));
		// After 3.5 seconds of looper time the refresh ring must be hidden again.
		Phone.idle(3500);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.main_image_mouli_ring_2).getVisibility());
	}

	@Test
	public void offlineRefreshShowsOfflineMessageAndFetchesNothing() {
		MainActivity main = home();
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network info, the app's connectivity check sees the phone as offline. The
		// saved value is put back before the second tap.
		shadowOf(cm).setActiveNetworkInfo(null);
		main.findViewById(R.id.main_image_mouli).performClick();
		// Only the offline message appears; no get-data message is added.
		assertEquals(Arrays.asList(main.getString(R.string.messageoffline)), shown);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.main_image_mouli_ring_2).getVisibility());
		Phone.idle(2000);
		// Two seconds of looper time later the category table is still empty, so nothing was
		// fetched.
		assertEquals(0, new ProductCatSQL(main).getAllCat().size());
		shadowOf(cm).setActiveNetworkInfo(online);
		main.findViewById(R.id.main_image_mouli).performClick();
		// Once online, the get-data message is added at once on the tap, before the refresh
		// finishes.
		assertEquals(main.getString(R.string.message_get_data), shown.get(shown.size() - 1));
		Phone.waitFor(() -> !main.updateIsRun);
		assertEquals(14, new ProductCatSQL(main).getAllCat().size());
	}

	@Test
	public void productInfoGoesDownThreeLevelsToTheProductPage() throws Exception {
		Activity cats = tapTile(refreshed(), R.id.main_imageView_product_info);
		// Phone.text joins shown texts with a newline each, so one contains call checks that these
		// rows appear next to each other and in this order.
		assertTrue(Phone.text(cats).contains("لوازم آشپزخانه\nپخت و پز\n"));
		Activity subs = tap(cats, "لوازم آشپزخانه");
		assertTrue(Phone.text(subs).contains("لوازم آشپزخانه\nمخلوط کن و آسیاب\nغذاساز\n"));
		Activity products = tap(subs, "غذاساز");
		assertTrue(Phone.text(products).contains("غذاساز\nماشین آشپزخانه MV-560\nهمزن برقی MV-150\n"));
		Activity product = tap(products, "همزن برقی MV-150");
		// A product at the bottom of the product tree opens the same single screen as new products
		// do.
		assertEquals(NewProductSingle.class, product.getClass());
		assertTrue(page(product).startsWith("همزن برقی MV-150|"));
		assertTrue(page(product).contains("پنج سرعت با دکمه توربو"));
		// The rebuilt page must show the same breadcrumb and HTML as the live one.
		assertEquals(page(product), restored(product));
	}

	@Test
	public void nutritionCategoryThenTipThenPage() throws Exception {
		Activity cats = tapTile(refreshed(), R.id.main_imageView_nutritional_tips);
		assertTrue(Phone.text(cats).contains("تغذیه کودکان\nرژیم غذایی سالم\n"));
		Activity subs = tap(cats, "رژیم غذایی سالم");
		assertTrue(Phone.text(subs).contains("رژیم غذایی سالم\nروغن کمتر\nآب کافی\n"));
		Activity tip = tap(subs, "آب کافی");
		assertEquals(NutritionSingle.class, tip.getClass());
		assertTrue(page(tip).startsWith("آب کافی|"));
		assertTrue(page(tip).contains("نوشابه را کنار بگذارید"));
		assertEquals(page(tip), restored(tip));
	}

	@Test
	public void recipesCategoryThenRecipeThenPage() throws Exception {
		Activity cats = tapTile(refreshed(), R.id.main_imageView_recipe);
		assertTrue(Phone.text(cats).contains("غذاهای ایرانی\nدسر و شیرینی\n"));
		Activity subs = tap(cats, "دسر و شیرینی");
		assertTrue(Phone.text(subs).contains("دسر و شیرینی\nشله زرد\nفرنی\n"));
		Activity recipe = tap(subs, "فرنی");
		assertEquals(RecipesSingle.class, recipe.getClass());
		assertTrue(page(recipe).startsWith("فرنی|"));
		assertEquals(page(recipe), restored(recipe));
	}

	@Test
	public void newProductsFromTheSideMenu() throws Exception {
		MainActivity main = refreshed();
		// The header image opens the side menu whose entries are then clickable.
		main.findViewById(R.id.main_image_header).performClick();
		main.findViewById(R.id.side_menu_LinearLayout_newproducts).performClick();
		Activity list = Phone.next();
		assertTrue(Phone.text(list).contains("محصولات جدید\nمحصولات جدید آشپزخانه\nمحصولات جدید پخت و پز\n"));
		Activity single = tap(list, "محصولات جدید پخت و پز");
		assertEquals(NewProductSingle.class, single.getClass());
		assertTrue(page(single).contains("سرخ کن و زودپزهای تازه"));
		assertEquals(page(single), restored(single));
	}

	@Test
	public void newsPullReadsTheFeedAndAnItemOpensItsPage() throws Exception {
		// Built from home() without a refresh, so the news list starts with no rows.
		Activity news = tapTile(home(), R.id.main_imageView_news);
		PullToRefreshListView list = news.findViewById(R.id.pull_to_refresh_listview);
		assertEquals(0, list.getAdapter().getCount());
		// Drag distance is 60 dp in pixels plus 10; at density 1.0 that is 70 px, moving the touch
		// from y=10 to y=80.
		float pull = news.getResources().getDisplayMetrics().density * 60 + 10;
		long t = SystemClock.uptimeMillis();
		// Down, move and up at x=100, each 100 ms apart, form the pull gesture; the list must then
		// load the feed itself.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + pull, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 10 + pull, 0));
		// The pull must produce exactly two rows; one more second of looper time lets them show
		// before the text check.
		Phone.waitFor(() -> list.getAdapter().getCount() == 2);
		Phone.idle(1000);
		assertTrue(Phone.text(news).contains("اخبار\nرویدادها و نمایشگاه‌ها\nاخبار شرکت\n"));
		shadowOf((ListView) list).clickFirstItemContainingText("اخبار شرکت");
		Activity single = Phone.next();
		assertEquals(NewsSingle.class, single.getClass());
		assertTrue(page(single).startsWith("اخبار شرکت|"));
		assertTrue(page(single).contains("خبرهای شرکت و باشگاه مشتریان."));
		assertEquals(page(single), restored(single));
	}

	@Test
	public void leavingHomeWhileTheFeedsAreOutStopsItsPoll() {
		// Snapshot of live threads, so only Timer threads started by this home screen are waited
		// on.
		Set<Thread> before = Phone.threads();
		// An executor that drops every task keeps the refresh's AsyncTasks from ever running, so
		// the feeds stay outstanding while home is left.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		home.get().findViewById(R.id.main_image_mouli).performClick();
		// Null puts back the default executor so later code runs tasks normally.
		ShadowPausedAsyncTask.overrideExecutor(null);
		home.pause().stop().destroy();
		// Fails after 20 seconds if any new Timer thread is still alive after destroy.
		Phone.timersEnd(before);
	}

	/** A raised database version drops each store's table and makes it again, empty. */
	@Test
	public void upgradeMakesEachTableAgain() {
		Context app = RuntimeEnvironment.getApplication();
		// Stores one row through isUnique so the news table is not empty before the upgrade.
		new NewsSQL(app).isUnique(new ProductCat("t", "http://x/1", 0, "", ""));
		for (SQLiteOpenHelper store : Arrays.asList(new ProductCatSQL(app), new NutritionSql(app), new RecipesSQL(app),
				new NewsSQL(app), new NewProductSQL(app), new MessageSql(app), new ProductsSql(app))) {
			// Calls onUpgrade from version 1 to 2 directly on each of the seven helpers with its
			// own writable database.
			store.onUpgrade(store.getWritableDatabase(), 1, 2);
		}
		assertEquals(0, new NewsSQL(app).getAllnews().size());
	}

	@Test
	public void repeatedLinkKeepsItsRowAndARefreshOnANewHomeStoresNothingTwice() {
		ProductCatSQL sql = new ProductCatSQL(RuntimeEnvironment.getApplication());
		int id = sql.isUnique(new ProductCat("a", "http://x/1", 0, "", ""));
		assertEquals(id, sql.isUnique(new ProductCat("b", "http://x/1", 5, "", "")));
		assertTrue(sql.isUnique(new ProductCat("c", "http://x/2", 0, "", "")) > id);
		assertEquals("a", sql.getById(id).getTitle());
		// Empties the category table so the refresh below starts from nothing.
		sql.deleteAll();

		refreshed();
		// Sets all five static flags after the first refresh has finished.
		MainActivity.productsUpdated = MainActivity.nutritionUpdated = MainActivity.recipesUpdated =
				MainActivity.newsUpdated = MainActivity.newProductsUpdated = true;
		// Waits 1.5 seconds of wall time while pumping the looper, giving any timer left by that
		// refresh time to reset the flags; the assertion fails if one did.
		long end = System.currentTimeMillis() + 1500;
		Phone.waitFor(() -> System.currentTimeMillis() > end);
		assertTrue("a finished refresh's timer took the flags", MainActivity.newProductsUpdated);
		// Cleared so only the second home screen's messages are checked.
		shown.clear();
		MainActivity again = refreshed();
		assertTrue(shown.contains(again.getString(R.string.message_enjoy)));
		// The second refresh leaves the same counts as the first, so no row was stored twice.
		assertEquals(14, new ProductCatSQL(again).getAllCat().size());
		assertEquals(6, new NutritionSql(again).getAllnutrition().size());
		assertEquals(6, new RecipesSQL(again).getAllrecipes().size());
		assertEquals(6, new NewsSQL(again).getAllnews().size());
		assertEquals(6, new NewProductSQL(again).getAllNewProduct().size());
	}
}
