/*
 * Bridges Blu-ray title start and end to a handler exported through inter-xlet communication.
 * initXlet builds the binding path "/orgId/appId/TitleChangeHandler". startXlet and destroyXlet
 * each look that path up in IxcRegistry and pass the current title number read from player status
 * register 4. initXlet must run first, because both lookups use the stored context and path. Any
 * lookup or call failure is printed and swallowed, so the state change goes ahead regardless.
 */
package framework.title;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.bluray.system.RegisterAccess;
import org.dvb.io.ixc.IxcRegistry;

public class TitleBoundXlet implements Xlet {
  private XletContext xletContext; 
  private String bindingPath;
  /**
   * Application id used when the xlet arguments cannot supply one.
   */
  private static final String DEFAULT_MENU_APP_ID = "4000";
  
  public void initXlet(XletContext context) throws XletStateChangeException {
    xletContext = context; 
    // Example: org id "1" and first argument "4001" give "/1/4001/TitleChangeHandler".
    bindingPath = new StringBuffer().append("/")
    .append(getOrgId()).append("/")
    .append(getAppId())
    .append("/")
    .append("TitleChangeHandler").toString();
  }
  
  public void startXlet() throws XletStateChangeException {
    try {
      TitleChangeHandler handler = (TitleChangeHandler)
      IxcRegistry.lookup(xletContext, bindingPath);
      System.out.println("startXlet: lookup( " + xletContext + ", " + bindingPath + " ) = " + handler);
      // An unbound path makes lookup throw, and the catch below only logs it.
      handler.titleStarted(RegisterAccess.getInstance().getPSR(4));  
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void pauseXlet() {
    
  }

  public void destroyXlet(boolean unconditional) throws XletStateChangeException {
    try {
      TitleChangeHandler handler = (TitleChangeHandler)
      IxcRegistry.lookup(xletContext, bindingPath);
      System.out.println("destroyXlet: lookup( " + xletContext + ", " + bindingPath + " ) = " + handler);
      handler.titleDestroyed( RegisterAccess.getInstance().getPSR(4) );    
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private String getAppId() {
    try {
      // Takes the first xlet argument; a null or empty array or a non-String[] value throws and
      // falls back to the default.
      String[] args = (String[]) xletContext.getXletProperty(XletContext.ARGS);
      return args[0];
    } catch (Exception e) {
      System.out.println("Using default menu app id " + DEFAULT_MENU_APP_ID);
    }
    return DEFAULT_MENU_APP_ID;
  }
  
  private String getOrgId() {
    return (String) xletContext.getXletProperty("dvb.org.id");
  }
}
