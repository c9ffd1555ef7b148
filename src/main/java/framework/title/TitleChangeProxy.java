/*
 * Receives title start and end calls through TitleChangeHandler and forwards each title number to
 * the matching PlaybackManager static method.
 */
package framework.title;

import java.rmi.RemoteException;

import unnamed.PlaybackManager;

public class TitleChangeProxy implements TitleChangeHandler {

  public void titleStarted(int title) throws RemoteException {
    PlaybackManager.notifyTitleStart(title);
  }

  public void titleDestroyed(int title) throws RemoteException {
    PlaybackManager.handleTitleEnd(title);
  }

}
