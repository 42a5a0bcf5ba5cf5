package com.norvetec.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norderia.iOnRoad.AdSettingsActivity;
import com.norderia.iOnRoad.AdSummaryActivity;
import com.norvetec.R;
import com.norvetec.models.Product;
import com.smaato.soma.BannerView;
import com.zooz.android.lib.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	@Test
	public void adSettingsListsTheSettingsWithoutTheVideoScreenAndShowsABanner() {
		PreferenceActivity settings = Robolectric.buildActivity(AdSettingsActivity.class).setup().get();
		assertNotNull(settings.getPreferenceScreen().findPreference("collision_alert"));
		assertNull(settings.getPreferenceScreen().findPreference("video_rec_screen"));
		assertTrue(((BannerView) settings.findViewById(com.norderia.iOnRoad.R.id.BannerView)).getText().length() > 0);
	}

	@Test
	public void adSummaryShowsItsSummaryWithABanner() {
		Activity summary = Robolectric.buildActivity(AdSummaryActivity.class).setup().get();
		LinearLayout layout = summary.findViewById(com.norderia.iOnRoad.R.id.LayoutSummary);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof BannerView);
	}

	/**
	 * Product is Serializable, so it rides in the intent under the key "Product"; with currency
	 * USD, its price 19.9 is expected on screen as "$19.90".
	 */
	private static Intent forProduct() {
		Product product = new Product();
		product.id = "dash-mount";
		product.title = "Dashboard mount";
		product.price = 19.9f;
		product.currency = "USD";
		return new Intent().putExtra("Product", product);
	}

	private static void fill(Activity form, int field, String text) {
		((EditText) form.findViewById(field)).setText(text);
	}

	/**
	 * Phone, state and postal code stay empty, and the checkout helper shows that the form still
	 * starts payment without them.
	 */
	private static void fillOrder(Activity form, String email) {
		fill(form, R.id.product_purchase_full_name, "Dana Driver");
		fill(form, R.id.product_purchase_email_address, email);
		fill(form, R.id.product_purchase_address, "1 Main St");
		fill(form, R.id.product_purchase_city, "Haifa");
		fill(form, R.id.product_purchase_country, "Israel");
	}

	@Test
	public void theOrderFormShowsTheProductAndRefusesMissingAndBadFields() {
		Activity form = Robolectric.buildActivity(ProductPurchaseActivity.class, forProduct()).setup().get();
		assertEquals("Dashboard mount", ((TextView) form.findViewById(R.id.product_purchase_title)).getText().toString());
		assertEquals("$19.90", ((TextView) form.findViewById(R.id.product_purchase_price)).getText().toString());
		form.findViewById(R.id.title_bar_buy_button).performClick();
		EditText name = form.findViewById(R.id.product_purchase_full_name);
		assertEquals(form.getString(R.string.error_mandatory_field), name.getError().toString());
		fillOrder(form, "dana@");
		form.findViewById(R.id.title_bar_buy_button).performClick();
		EditText email = form.findViewById(R.id.product_purchase_email_address);
		assertEquals(form.getString(R.string.error_invalid_email), email.getError().toString());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void theEnteredOrderIsKeptWhenTheFormOpensAgain() {
		ActivityController<ProductPurchaseActivity> first = Robolectric.buildActivity(ProductPurchaseActivity.class, forProduct()).setup();
		fillOrder(first.get(), "dana@example.com");
		// The postal code is held as a long, so " 3100 " is expected back as "3100".
		fill(first.get(), R.id.product_purchase_postal_code, " 3100 ");
		// Ending the first form's lifecycle gives it the chance to save; the second form is a new
		// activity that must read the order back.
		first.pause().stop().destroy();
		Activity again = Robolectric.buildActivity(ProductPurchaseActivity.class, forProduct()).setup().get();
		assertEquals("dana@example.com", ((EditText) again.findViewById(R.id.product_purchase_email_address)).getText().toString());
		assertEquals("3100", ((EditText) again.findViewById(R.id.product_purchase_postal_code)).getText().toString());
	}

	private static Activity checkout() {
		Activity form = Robolectric.buildActivity(ProductPurchaseActivity.class, forProduct()).setup().get();
		fillOrder(form, "dana@example.com");
		form.findViewById(R.id.title_bar_buy_button).performClick();
		Intent checkout = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
		Activity payment = Robolectric.buildActivity(CheckoutActivity.class, checkout).setup().get();
		shadowOf(form).receiveResult(checkout, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		return form;
	}

	@Test
	public void anUnpaidCheckoutIsReportedCancelled() {
		Activity form = checkout();
		assertFalse(form.isFinishing());
		// Without answerPaid, the checkout answers cancelled, and the form is expected to stay
		// open and ask for feedback.
		assertEquals(FeedbackPopupDialog.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void aPaidCheckoutPlacesTheOrderAndCloses() throws Exception {
		// Must come before checkout(): the next CheckoutActivity uses this id once and then clears
		// it.
		CheckoutActivity.answerPaid("trx-1");
		Activity form = checkout();
		// Waits up to 100 rounds of 20 ms, about 2 s, running the main looper each round so that
		// work posted back from elsewhere can finish the form.
		for (int i = 0; i < 100 && !form.isFinishing(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(form.isFinishing());
		assertEquals(form.getString(R.string.products_order_thanks), ShadowToast.getTextOfLatestToast());
	}
}
