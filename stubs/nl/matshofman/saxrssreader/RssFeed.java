// Stand-in for the SAX RSS reader library (not served by any registry): a parsed RSS 2.0 feed,
// holding its items in document order.
package nl.matshofman.saxrssreader;

import java.util.ArrayList;
import java.util.List;

public class RssFeed {

	final List<RssItem> items = new ArrayList<RssItem>();

	public List<RssItem> getRssItems() {
		return items;
	}
}
