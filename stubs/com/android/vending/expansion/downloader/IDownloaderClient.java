// Stand-in for the Play expansion file download client's callback interface
// (com.android.vending.expansion.downloader): the two calls the app implements; nothing downloads here.
package com.android.vending.expansion.downloader;

public interface IDownloaderClient {
	/** The download state changed (5: completed; 15 to 19: failed). */
	void onDownloadStateChanged(int newState);

	/** Download progress. */
	void onDownloadProgress(DownloadProgressInfo progress);
}
