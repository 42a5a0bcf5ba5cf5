// Stand-in for the Zooz payment checkout (com.zooz.android.lib), a billing service that can't be
// had here: it answers cancelled, unpaid. Only a test's own call to answerPaid makes the next
// checkout answer paid, with the given transaction id.
package com.zooz.android.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CheckoutActivity extends Activity {
	private static String paidTransactionId;

	/** For tests only. */
	public static void answerPaid(String transactionId) {
		paidTransactionId = transactionId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (paidTransactionId != null) {
			setResult(RESULT_OK, new Intent().putExtra("com.tactus.android.lib.ZOOZ_TRX_ID", paidTransactionId));
			paidTransactionId = null;
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
