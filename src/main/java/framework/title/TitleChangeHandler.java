package framework.title;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface through which the title-bound xlet tells
 * the menu xlet that its title has started or ended.
 */
public interface TitleChangeHandler extends Remote {

  public void titleStarted(int title) throws RemoteException;

  public void titleDestroyed(int title) throws RemoteException;
}
