package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XmlPull reader of the project file; its events are the
 * <code>XmlPullParser</code> constants.
 */
class XmlReader extends KXmlParser {

  /** Set once an early end of the document has been reported. */
  private boolean endReported = false;

  public void parse(InputStream in, String encoding) throws XmlPullParserException {
    setInput(in, encoding);
  }

  public int nextEvent() throws XmlPullParserException, IOException {
    return checkEnd(next());
  }

  public int nextToken() throws XmlPullParserException, IOException {
    return checkEnd(super.nextToken());
  }

  public String getAttribute(String namespace, String name) {
    return getAttributeValue(namespace, name);
  }

  /**
   * Reports a document that ends inside an element as a parse
   * error, once; after it the reader stays at the end.
   */
  private int checkEnd(int event) throws XmlPullParserException {
    if (event == END_DOCUMENT && getDepth() > 0 && !endReported) {
      endReported = true;
      throw new XmlPullParserException("Unexpected end of document", this, null);
    }
    return event;
  }
}
