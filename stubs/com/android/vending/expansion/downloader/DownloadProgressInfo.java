// Stand-in for the Play expansion file download client's progress record
// (com.android.vending.expansion.downloader): the two fields the app reads.
package com.android.vending.expansion.downloader;

public class DownloadProgressInfo {
	public long mOverallTotal;
	public long mOverallProgress;

	public DownloadProgressInfo(long overallTotal, long overallProgress) {
		mOverallTotal = overallTotal;
		mOverallProgress = overallProgress;
	}
}
