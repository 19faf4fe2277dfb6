/*
 * Reads the feed at link in the background and stores each item through NewProductSQL.isUnique
 * under the idparent given to the constructor. Each item's link is then read as a second feed,
 * whose items are stored under the id returned for their parent. MainActivity.newProductsUpdated
 * is set to true at the end, even when no feed could be read.
 */
package com.miravio.moulinex.server;

import android.content.Context;
import android.os.AsyncTask;

import com.miravio.moulinex.MainActivity;
import com.miravio.moulinex.model.NewProductSQL;
import com.miravio.moulinex.model.ProductCat;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import nl.matshofman.saxrssreader.RssFeed;
import nl.matshofman.saxrssreader.RssItem;
import nl.matshofman.saxrssreader.RssReader;

import org.xml.sax.SAXException;

public class GetRssAsyncTaskNewProduct extends AsyncTask {

	String link = "";
	int idparent = 0;
	RssFeed feed = null;
	Context context;
	NewProductSQL psql;

	public GetRssAsyncTaskNewProduct(Context context, String link, int idparent) {
		this.link = link;
		this.idparent = idparent;
		this.context = context;
		psql = new NewProductSQL(context);
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		try {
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

				ProductCat pc = new ProductCat(rssItem.getTitle(),
						rssItem.getLink(), this.idparent, rssItem.getDescription(),
						rssItem.getContent());
				// This local idparent shadows the field; from here on it holds the id returned for
				// the stored item, not the constructor's value.
				int idparent = psql.isUnique(pc);

				// Any failure reading this item's second-level feed is caught with no action, so
				// items already stored stay and the loop moves to the next item.
				try {

					String url = rssItem.getLink();
					RssFeed subCatFeed = RssReader.read(new URL(url));
					List<RssItem> rssFeeds = subCatFeed.getRssItems();

					for (RssItem subCatFeedrssItem : rssFeeds) {
						pc = new ProductCat(subCatFeedrssItem.getTitle(),
								subCatFeedrssItem.getLink(), idparent,
								subCatFeedrssItem.getDescription(),
								subCatFeedrssItem.getContent());
						psql.isUnique(pc);
						new URL(pc.getLink());

					}

				} catch (Exception e) {

				}
			}
		}
		MainActivity.newProductsUpdated = true;
		return null;
	}

}
