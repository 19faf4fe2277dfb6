/*
 * Walks three levels of RSS feeds in the background and stores every item through
 * ProductCatSQL.isUnique, passing the id it returns down as the parent id of the level below. The
 * top feed comes from link; each of its items' links is read as a second feed, and each
 * second-level item's link is read as a third. MainActivity.productsUpdated is set to true at the
 * end, whether or not any read succeeded.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.os.AsyncTask;

import com.miravio.moulinex.MainActivity;
import com.miravio.moulinex.Splash;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.ProductCat;
import com.miravio.moulinex.model.ProductCatSQL;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import nl.matshofman.saxrssreader.RssFeed;
import nl.matshofman.saxrssreader.RssItem;
import nl.matshofman.saxrssreader.RssReader;

import org.xml.sax.SAXException;

public class GetRssAsyncTask extends AsyncTask {

	String link = "";

	RssFeed feed = null;
	Context context;
	ProductCatSQL psql;

	public GetRssAsyncTask(Context context, String link) {
		this.link = link;
		this.context = context;
		psql = new ProductCatSQL(context);
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		try {
			// If reading or parsing fails, feed stays null and the store step below is skipped,
			// but the completion flag is still set.
			feed = RssReader.read(new URL(link));

		} catch (SAXException e) {
			e.printStackTrace();
			System.err.println(e.getStackTrace());

		} catch (IOException e) {
			e.printStackTrace();
			System.err.println(e.getStackTrace());

		} catch (Exception e) {
			System.err.println(e.getStackTrace());

			e.getStackTrace();

		}

		if (feed != null) {
			for (RssItem rssItem : feed.getRssItems()) {

				// Top-level items are stored with parent id 0.
				ProductCat pc = new ProductCat(rssItem.getTitle(),
						rssItem.getLink(), 0, rssItem.getDescription(),
						rssItem.getContent());
				int idparent = psql.isUnique(pc);
				// A failure anywhere in this item's subtree stops that subtree and shows a toast,
				// and the loop goes on with the next top-level item.
				try {

					String url = rssItem.getLink();
					RssFeed subCatFeed = RssReader.read(new URL(url));
					List<RssItem> rssFeeds = subCatFeed.getRssItems();

					for (RssItem subCatFeedrssItem : rssFeeds) {
						pc = new ProductCat(subCatFeedrssItem.getTitle(),
								subCatFeedrssItem.getLink(), idparent,
								subCatFeedrssItem.getDescription(),
								subCatFeedrssItem.getContent());

						int idparentsubCatFeedrssItem = psql
								.isUnique(pc);

						RssFeed productFeed = RssReader.read(new URL(pc
								.getLink()));
						List<RssItem> productFeedRssItems = productFeed
								.getRssItems();
						for (RssItem productFeedRssItem : productFeedRssItems) {
							pc = new ProductCat(productFeedRssItem.getTitle(),
									productFeedRssItem.getLink(),
									idparentsubCatFeedrssItem,
									productFeedRssItem.getDescription(),
									productFeedRssItem.getContent());
							psql.isUnique(pc);
							
							Splash.timeout = 1;
						}

					}

				} catch (Exception e) {
					Validation.toast("در بروز رسانی محصولات خطای رخ داده است!",context);

				}
			}
		}
		MainActivity.productsUpdated = true;
		return null;
	}

}
