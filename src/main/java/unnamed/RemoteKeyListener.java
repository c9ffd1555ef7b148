package unnamed;

public interface RemoteKeyListener {
	public void onBack();
	public void onColor(int color);
	public void onDown();
	public void onMenu();
	public void onNumber(int number);
	public void onOk();
	public void onPause();
	public void onPlay();
	public void onSeek(int direction);
	public void onSelect(int type, boolean resume);
	public void onSkip(int adjustmentDirection);
	public void onStop();
	public void onUp();
}
