// Stand-in for the SAX RSS reader library (not served by any registry): one <item> of an RSS 2.0
// feed. Only the getters the app calls; RssReader fills the fields.
package nl.matshofman.saxrssreader;

public class RssItem {

	String title;
	String link;
	String description;
	String content;

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	/** The item's content:encoded text, or null when the item has none. */
	public String getContent() {
		return content;
	}
}
