// Stand-in for the NorveTec store SDK's cancel-feedback pop-up (com.norvetec.views): the buyer picks
// a reason and may add a note; the result carries "SelectedOption" and "FreeTextFeedback".
package com.norvetec.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FeedbackPopupDialog extends Activity {
	private static final String[] OPTIONS = { "Too expensive", "Changed my mind", "Other" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText note = new EditText(this);
		layout.addView(note);
		for (int i = 0; i < OPTIONS.length; i++) {
			final int option = i;
			Button button = new Button(this);
			button.setText(OPTIONS[i]);
			button.setOnClickListener(v -> {
				setResult(RESULT_OK, new Intent().putExtra("SelectedOption", option)
						.putExtra("FreeTextFeedback", note.getText().toString()));
				finish();
			});
			layout.addView(button);
		}
		setContentView(layout);
	}
}
