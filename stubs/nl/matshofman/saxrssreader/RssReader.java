// Stand-in for the SAX RSS reader library (not served by any registry): fetches an RSS 2.0 feed
// with URL.openStream() and parses it with the JVM's SAX parser into an RssFeed. Per <item> it
// keeps title, link, description and content:encoded.
package nl.matshofman.saxrssreader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssReader {

	public static RssFeed read(URL url) throws SAXException, IOException {
		InputStream in = url.openStream();
		try {
			FeedHandler handler = new FeedHandler();
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
			return handler.feed;
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		} finally {
			in.close();
		}
	}

	// The factory is not namespace aware, so content:encoded arrives with its prefix as qName.
	private static class FeedHandler extends DefaultHandler {

		final RssFeed feed = new RssFeed();
		private RssItem item;
		private final StringBuilder text = new StringBuilder();

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			text.setLength(0);
			if (qName.equals("item")) {
				item = new RssItem();
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			text.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			if (item == null) {
				return;
			}
			String value = text.toString().trim();
			if (qName.equals("item")) {
				feed.items.add(item);
				item = null;
			} else if (qName.equals("title")) {
				item.title = value;
			} else if (qName.equals("link")) {
				item.link = value;
			} else if (qName.equals("description")) {
				item.description = value;
			} else if (qName.equals("content:encoded")) {
				item.content = value;
			}
			text.setLength(0);
		}
	}
}
