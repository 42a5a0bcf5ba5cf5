package com.norvetec.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvetec.INorveTecDelegate;
import com.norvetec.R;
import com.norvetec.NorveTec;
import com.norvetec.NorveTecApplication;
import com.norvetec.models.Product;
import com.norvetec.models.ProductOrder;
import com.norvetec.services.Analytics;
import com.norvetec.services.NorveTecServer;
import com.norvetec.services.NorveTecStorage;
import com.zooz.android.lib.CheckoutActivity;

import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity displaying the purchase form, and asking for user's details.
 */
public class ProductPurchaseActivity extends Activity implements TextWatcher, OnClickListener, OnFocusChangeListener {
	/** TAG for class identification purposes. */
	private final static String TAG = ProductPurchaseActivity.class.getName();

	/** The Constant EMAIL_ADDRESS_PATTERN. */
	private final static Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	/** The application instance. */
	private NorveTecApplication mApplication;

	/** The storage service instance. */
	private NorveTecStorage mStorage;

	/** The plugin server instance. */
	private NorveTecServer mServer;

	/** The current plugin instance. */
	private NorveTec mNorveTec;

	/** The resources. */
	Resources mResources;

	/** The progress dialog for the long operations. */
	ProgressDialog mLoadingDialog;

	/** The product ordered. */
	Product mProduct;

	/** The the stores title. */
	private String mTitle;

	/** The back button background. */
	private Drawable mBackButtonBackground;

	/** The buy button background. */
	private Drawable mBuyButtonBackground;

	/** The product image view. */
	private ImageView mProductImage;

	/** The product title. */
	private TextView mProductTitle;

	/** The product price. */
	private TextView mProductPrice;

	/** The product discounted price. */
	private TextView mProductPriceDiscount;

	/** The form layout containing all edittexts. */
	private LinearLayout mFormLayout;

	/** The purchase form fields. */
	private EditText mFullName, mPhoneNumber, mEmailAddress, mAddress, mCity, mState, mCountry, mPostalCode;

	/** The purchase license text. */
	private TextView mPurchaseLicense;

	/** The logo. */
	private ImageView mLogo;

	/** The mandatory purchase fields. */
	private EditText[] MANDATORY_PURCHASE_FIELDS;

	/** All purchase form fields. */
	private EditText[] FORM_PURCHASE_FIELDS;

	/** Indicator if shipping details were entered. */
	private boolean mShippingDetailsEntered = false;

	/***
	 * Special event listener used to inform caller if purchase was a success
	 * or not.
	 */
	private INorveTecDelegate mDelegate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get application instance
		mApplication = (NorveTecApplication) getApplication();
		mStorage = mApplication.getStorage();
		mServer = mApplication.getServer();
		mDelegate = mApplication.getDelegate();
		mNorveTec = mApplication.getNorveTec();
		mResources = getResources();

		// Set screen animation
		overridePendingTransition(R.anim.store_enter_animation, R.anim.store_exit_animation);

		// Get the product to display
		mProduct = (Product) getIntent().getExtras().getSerializable("Product");

		// Set some preliminary data
		mTitle = mNorveTec.getTitle();
		// mTitle and both backgrounds must be set before prepareLayout, because prepareTitleBar
		// reads them. It also measures mTitle, so the title must not be null.
		mBackButtonBackground = mNorveTec.getBackButtonBackgroundDrawable();
		mBuyButtonBackground = mNorveTec.getBuyButtonBackgroundDrawable();

		// Hide title bar - the activity will draw it's own
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Orientation follows the device sensor
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		// This must stay after requestWindowFeature, because requesting a window feature after the
		// content is set throws.
		setContentView(R.layout.product_purchase_form);

		// Prepare customized look of layout for whatever was inflated
		prepareLayout();

		// Pre-purchase details open events
		Hashtable<String, Object> detailsParameters = new Hashtable<String, Object>();
		detailsParameters.put("ApiKey", mServer.getApiKey());
		// This timer is ended on the first edit, in afterTextChanged.
		Analytics.logTimedEvent("TimeUntilDetailsEntered", detailsParameters);
	}

	@Override
	public void onPause() {
		// Always save the content inserted into form fields on pause
		mStorage.saveProductOrder(prepareOrderFromFormFields());
		super.onPause();
	}

	/**
	 * Load form fields from order.
	 * 
	 * @param order
	 *            ProductOrder that contains data to load.
	 */
	private void loadFormFieldsFromOrder(ProductOrder order) {
		mFullName.setText(order.shippingName);
		mPhoneNumber.setText(order.shippingPhoneNumber);
		mEmailAddress.setText(order.shippingEmail);
		mAddress.setText(order.shippingAddress);
		mCity.setText(order.shippingCity);
		mState.setText(order.shippingState);
		mCountry.setText(order.shippingCountry);

		// The postal code is kept as a number, so 0 shows an empty field and leading zeros are not
		// kept: "01234" is restored as "1234".
		if (order.shippingPostalCode != 0) {
			mPostalCode.setText(String.valueOf(order.shippingPostalCode));
		} else {
			mPostalCode.setText(null);
		}
	}

	/**
	 * Read the EditText's content and prepare it for storage.
	 * 
	 * @param editText
	 *            the EditText that its content should be trimmed and prepared
	 *            for order
	 * @return the prepared string from the EditText. If the EditText is empty
	 *         returns null
	 */
	private String getTextOrNull(EditText editText) {
		// Whitespace-only text becomes null, and setOptionalKey then leaves the key out of the
		// analytics parameters.
		String result = editText.getText().toString().trim();
		if (result.length() == 0) {
			return null;
		} else {
			return result;
		}
	}

	/**
	 * Prepare data structure from the form fields.
	 * 
	 * @return the ProductOrder instance
	 */
	private ProductOrder prepareOrderFromFormFields() {
		ProductOrder result = new ProductOrder();

		// The form always orders a single item.
		result.quantity = 1;
		result.setProduct(mProduct);
		result.shippingName = getTextOrNull(mFullName);
		result.shippingPhoneNumber = getTextOrNull(mPhoneNumber);
		result.shippingEmail = getTextOrNull(mEmailAddress);
		result.shippingAddress = getTextOrNull(mAddress);
		result.shippingCity = getTextOrNull(mCity);
		result.shippingState = getTextOrNull(mState);
		result.shippingCountry = getTextOrNull(mCountry);

		try {
			// Empty or non-numeric text gives 0, the value loadFormFieldsFromOrder treats as an
			// empty field. onPause saves unvalidated input, so this must not throw.
			result.shippingPostalCode = Long.parseLong(mPostalCode.getText().toString().trim());
		} catch (NumberFormatException ex) {
			result.shippingPostalCode = 0;
		}

		return result;
	}

	/**
	 * Prepare the layout for display.
	 */
	private void prepareLayout() {
		// Prepare title bar
		prepareTitleBar();

		// Views to display product details
		mProductImage = (ImageView) findViewById(R.id.product_purchase_image);
		mProductTitle = (TextView) findViewById(R.id.product_purchase_title);
		mProductPrice = (TextView) findViewById(R.id.product_purchase_price);
		mProductPriceDiscount = (TextView) findViewById(R.id.product_purchase_price_discount);

		// Views to display purchase form
		mFormLayout = (LinearLayout) findViewById(R.id.product_purchase_form_layout);
		mFullName = (EditText) findViewById(R.id.product_purchase_full_name);
		mPhoneNumber = (EditText) findViewById(R.id.product_purchase_phone_number);
		mEmailAddress = (EditText) findViewById(R.id.product_purchase_email_address);
		mAddress = (EditText) findViewById(R.id.product_purchase_address);
		mCity = (EditText) findViewById(R.id.product_purchase_city);
		mState = (EditText) findViewById(R.id.product_purchase_state);
		mCountry = (EditText) findViewById(R.id.product_purchase_country);
		mPostalCode = (EditText) findViewById(R.id.product_purchase_postal_code);
		mPurchaseLicense = (TextView) findViewById(R.id.product_purchase_license);
		mLogo = (ImageView) findViewById(R.id.product_purchase_logo);

		// Mandatory fields that must be checked
		MANDATORY_PURCHASE_FIELDS = new EditText[] { mFullName, mEmailAddress, mAddress, mCity, mCountry };

		// Fields to display inside form
		FORM_PURCHASE_FIELDS = new EditText[] { mFullName, mPhoneNumber, mEmailAddress, mAddress, mCity, mState,
				mCountry, mPostalCode };

		// Set product data
		mProductTitle.setText(mProduct.title);
		String currency = mProduct.getCurrencyDisplay();
		// The second price view is shown only when priceDiscount is above 0. INVISIBLE rather than
		// GONE keeps its space, so the layout does not shift.
		if (mProduct.priceDiscount > 0) {
			mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// The currency is prepended to the format string, so "$" and 9.5 give "$9.50". The
			// currency text must not contain '%'.
			mProductPrice.setText(String.format(currency + "%.2f", mProduct.priceDiscount));
			mProductPriceDiscount.setText(String.format(currency + "%.2f", mProduct.price));
			mProductPriceDiscount.setVisibility(View.VISIBLE);
		} else {
			mProductPrice.setText(String.format(currency + "%.2f", mProduct.price));
			mProductPriceDiscount.setVisibility(View.INVISIBLE);
		}

		// Null or empty image data leaves the image set by the layout.
		if (mProduct.imageData != null && (mProduct.imageData.length > 0)) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(mProduct.imageData, 0, mProduct.imageData.length);
			mProductImage.setImageBitmap(bitmap);
		}

		mProductImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pop up an image dialog
				Intent intent = new Intent(ProductPurchaseActivity.this, BrowserPopupDialog.class);
				intent.putExtra("url", mProduct.imageUrl);
				startActivity(intent);

				Hashtable<String, Object> parameters = new Hashtable<String, Object>();
				parameters.put("ApiKey", mServer.getApiKey());
				parameters.put("ProductId", mProduct.id);
				Analytics.logEvent("ProductImageClicked", parameters);
			}
		});

		// Set product colors
		int color = mNorveTec.getProductTitleColor();
		// The value -1 means no custom colour is configured.
		if (color != -1) {
			mProductTitle.setTextColor(color);
		}

		color = mNorveTec.getProductPriceColor();
		if (color != -1) {
			mProductPrice.setTextColor(color);
		}

		// Restore form fields data if any
		loadFormFieldsFromOrder(mStorage.loadProductOrder());

		// The country from the server is used only when no country was restored.
		if (mCountry.getText().toString().equals("")) {
			String mCountryCode = mServer.getmCountry();
			mCountry.setText(mCountryCode);
		}

		// The activity is the text watcher and focus listener for every field, and
		// textFieldToEventName maps each field to its timing event.
		for (int i = 0; i < FORM_PURCHASE_FIELDS.length; i++) {
			FORM_PURCHASE_FIELDS[i].addTextChangedListener(this);
			FORM_PURCHASE_FIELDS[i].setOnFocusChangeListener(this);
		}

		// Prepare license, linkify the privacy policy & terms of use
		String purchase_text = getString(R.string.purchase_license_text);
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(purchase_text);

		setLink(spannable, "Privacy Policy", new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				showWindowPopup("http://www.vendor.example/page/privacy-policy");
			}
		});
		setLink(spannable, "Terms of Use", new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				showWindowPopup("http://www.vendor.example/page/terms-of-use");
			}
		});

		mPurchaseLicense.setText(spannable);
		// ClickableSpan only receives taps when the TextView has LinkMovementMethod.
		mPurchaseLicense.setMovementMethod(LinkMovementMethod.getInstance());

		// The logo is clickable
		mLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// If no activity can open the link, the tap does nothing.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
				}
			}
		});
	}

	/**
	 * Show an dialog window popup.
	 * 
	 * @param url
	 *            the url to show in it
	 */
	final void showWindowPopup(String url) {
		// Pop up an image dialog
		Intent intent = new Intent(ProductPurchaseActivity.this, BrowserPopupDialog.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	/**
	 * Prepare the spannable to create links.
	 * 
	 * @param s
	 *            the spannable object
	 * @param linkText
	 *            the text inside to link it
	 * @param span
	 *            the span
	 */
	private void setLink(Spannable s, String linkText, ClickableSpan span) {
		String content = s.toString();
		int start = content.indexOf(linkText);
		// The span covers the first occurrence of linkText. The license string resource must
		// contain the exact phrase, because indexOf returns -1 otherwise and setSpan rejects a
		// negative start.
		s.setSpan(span, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Prepare title bar.
	 */
	private void prepareTitleBar() {
		// Set the title of the activity
		TextView titleBar = (TextView) findViewById(R.id.title_bar_title);
		Button backButton = (Button) findViewById(R.id.title_bar_back_button);
		Button buyButton = (Button) findViewById(R.id.title_bar_buy_button);

		titleBar.setText(mTitle);

		// Calculate how much space left and limit the buttons. Behave nicer when
		// unusual screens are used.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The buttons share the width left beside the centred title, and each takes 75% of its
		// half. For example, a 480 px screen with a 200 px title gives (480 - 200) / 2 * 0.75 =
		// 105 px per button.
		int left = (int) ((metrics.widthPixels - titleBar.getPaint().measureText(mTitle, 0, mTitle.length())) / 2.0f * 0.75);

		// Limit to 100 dp
		float maxDp = 100.0f;
		// This converts 100 dp to pixels for the current density, so 200 px at density 2.0. Each
		// button gets the smaller of this cap and the share computed above, so 105 px in that
		// example.
		int max = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxDp, getResources()
				.getDisplayMetrics());
		backButton.setLayoutParams(new RelativeLayout.LayoutParams(Math.min(left, max),
				RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.min(left, max),
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The buy button sits at the right edge, and the back button keeps the default top-left
		// position.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
		buyButton.setLayoutParams(params);

		// Set background if present
		if (mBackButtonBackground != null) {
			backButton.setBackgroundDrawable(mBackButtonBackground);
		}

		if (mBuyButtonBackground != null) {
			buyButton.setBackgroundDrawable(mBuyButtonBackground);
		}

		// Show store button, as initially hidden
		buyButton.setVisibility(View.VISIBLE);
		// The activity's onClick is used only by the buy button, while the other clickable views
		// have their own listeners.
		buyButton.setOnClickListener(this);

		// Close the activity when clicked
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Adds the optional key to the given dictionary if the value is not null.
	 * 
	 * @param dictionary
	 *            the dictionary object
	 * @param key
	 *            the key
	 * @param value
	 *            the value
	 */
	private void setOptionalKey(Map<String, Object> dictionary, String key, Object value) {
		// Hashtable rejects null values with a NullPointerException, so fields left empty in the
		// form are left out of the map.
		if (value != null) {
			dictionary.put(key, value);
		}
	}

	@Override
	public void onClick(View v) {
		// Form is valid?
		if (verifyFormFields()) {
			Hashtable<String, Object> parameters = new Hashtable<String, Object>();
			parameters.put("ApiKey", mServer.getApiKey());
			parameters.put("ProductId", mProduct.id);

			final ProductOrder order = prepareOrderFromFormFields();

			// Insert data into the user analytics request if present
			setOptionalKey(parameters, "ShippingName", order.shippingName);
			setOptionalKey(parameters, "ShippingPhoneNumber", order.shippingPhoneNumber);
			setOptionalKey(parameters, "ShippingEmail", order.shippingEmail);
			setOptionalKey(parameters, "ShippingAddress", order.shippingAddress);
			setOptionalKey(parameters, "ShippingCity", order.shippingCity);
			setOptionalKey(parameters, "ShippingState", order.shippingState);
			setOptionalKey(parameters, "ShippingCountry", order.shippingCountry);
			// The postal code is a boxed long and never null, so this key is always added, with 0
			// when no code was entered.
			setOptionalKey(parameters, "ShippingPostalCode", order.shippingPostalCode);

			Analytics.logEvent("ProductBuyClicked", parameters);

			// Zooz Dialog
			showZoozDialog(order);
		}
	}

	/**
	 * Show the Zooz dialog for purchase.
	 * 
	 * @param order
	 *            the order
	 */
	private void showZoozDialog(ProductOrder order) {
		Log.d(TAG, "Showing Zooz dialog");

		Hashtable<String, Object> parameters = new Hashtable<String, Object>();
		parameters.put("ApiKey", mServer.getApiKey());
		Analytics.logTimedEvent("TimeUntilBillingDetailsEntered", parameters);

		Intent intent = new Intent(this, CheckoutActivity.class);
		intent.putExtra("com.zooz.android.lib.EXTRA_APP_KEY", mServer.getZoozApiKey());
		// The amount charged is the product price as a double, and priceDiscount is not used here.
		intent.putExtra("com.zooz.android.lib.EXTRA_PAY_AMOUNT", (double) order.getProduct().price);
		intent.putExtra("com.zooz.android.lib.IS_SANDBOX", mServer.isInSandboxMode());

		String currency = order.getProduct().currency;
		// Only a three-letter code such as "EUR" is passed on. A null or other-length currency
		// falls back to USD.
		if ((currency != null) && (currency.length() == 3)) {
			intent.putExtra("com.zooz.android.lib.EXTRA_CURRENCY_CODE", currency);
		} else {
			intent.putExtra("com.zooz.android.lib.EXTRA_CURRENCY_CODE", "USD");
		}

		intent.putExtra("com.zooz.android.lib.IS_PAYPAL_ACCEPTED", true);
		intent.putExtra("com.zooz.android.lib.EMAIL_ADDRESS", order.shippingEmail);

		// Request code 1 is the checkout and 2 is the feedback dialog, and onActivityResult
		// branches on these values.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				int selectedOption = data.getIntExtra("SelectedOption", 0);
				String freeText = data.getStringExtra("FreeTextFeedback");
				Log.e(TAG, String.format("Feedback dialog: %d, %s", selectedOption, freeText));

				Hashtable<String, Object> parameters = new Hashtable<String, Object>();
				parameters.put("ApiKey", mServer.getApiKey());
				parameters.put("ProductId", mProduct.id);
				parameters.put("FeedbackOption", selectedOption);
				parameters.put("FeedbackFreeText", freeText);

				Analytics.logEvent("CancelFeedback", parameters);
			}
		} else if (requestCode == 1) {
			switch (resultCode) {
			// Zooz dialog finished successfully
			case RESULT_OK:
				String zoozTrxId = data.getStringExtra("com.tactus.android.lib.ZOOZ_TRX_ID");
				Log.d(TAG, String.format("Zooz dialog return is successful. Transaction ID: %s.", zoozTrxId));

				Hashtable<String, Object> parameters = new Hashtable<String, Object>();
				parameters.put("ApiKey", mServer.getApiKey());
				parameters.put("ProductId", mProduct.id);
				Analytics.logEvent("ProductBuyCompleted", parameters);

				// onActivityResult already runs on the UI thread, so this runs at once.
				// mLoadingDialog is therefore set before the worker thread below starts, and
				// purchaseProduct relies on that when it dismisses the dialog.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mLoadingDialog = ProgressDialog.show(ProductPurchaseActivity.this, "",
								mResources.getString(R.string.saving_purchase_details), true);
					}
				});

				Analytics.endTimedEvent("TimeUntilBillingDetailsEntered");

				// The order is rebuilt from the current form fields and then given the checkout
				// transaction ID.
				final ProductOrder order = prepareOrderFromFormFields();
				order.transactionId = zoozTrxId;

				// The server call blocks, so it runs off the UI thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						purchaseProduct(order);
					}
				}).start();

				break;
			// Zooz dialog didn't finish (user canceled or error)
			case RESULT_CANCELED:
				Analytics.endTimedEvent("TimeUntilBillingDetailsEntered");

				// Non-null data carries an error code and message. Null data is handled as a user
				// cancel, which opens the feedback dialog.
				if (data != null) {
					// Error reported by the Zooz dialog
					int errorCode = data.getIntExtra("com.tactus.android.lib.ZOOZ_ERROR_CODE", 0);
					String errorMsg = data.getStringExtra("com.tactus.android.lib.ZOOZ_ERROR_MSG");
					Log.e(TAG, String.format("Zooz dialog error; Error code: %d; Message: %s", errorCode, errorMsg));

					Hashtable<String, Object> parameters2 = new Hashtable<String, Object>();
					parameters2.put("ApiKey", mServer.getApiKey());
					parameters2.put("ProductId", mProduct.id);
					parameters2.put("ErrorCode", errorCode);
					parameters2.put("ErrorMessage", errorMsg);
					Analytics.logEvent("ProductBuyFailed", parameters2);

					// Inform delegate if needed
					if (mDelegate != null) {
						mDelegate.purchaseFailed(mProduct, errorCode, errorMsg);
					}
				} else {
					// The result of this dialog returns to onActivityResult with request code 2.
					startActivityForResult(new Intent(this, FeedbackPopupDialog.class), 2);
					Hashtable<String, Object> parameters2 = new Hashtable<String, Object>();
					parameters2.put("ApiKey", mServer.getApiKey());
					parameters2.put("ProductId", mProduct.id);
					Analytics.logEvent("ProductBuyCanceled", parameters2);

					// Inform delegate if needed
					if (mDelegate != null) {
						mDelegate.purchaseCanceled();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Purchase a product.
	 * 
	 * @param order
	 *            the order to purchase
	 */
	final void purchaseProduct(final ProductOrder order) {
		final boolean purchased = mServer.orderProduct(order);

		// UI work is posted back because purchaseProduct runs on the worker thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (purchased) {
					// Show a toast
					Toast.makeText(ProductPurchaseActivity.this, mResources.getString(R.string.products_order_thanks),
							Toast.LENGTH_LONG).show();
					// Close the activity window
					finish();
				} else {
					// Show a toast
					Toast.makeText(ProductPurchaseActivity.this, mResources.getString(R.string.products_order_error),
							Toast.LENGTH_LONG).show();
					// Close the activity window
					finish();
				}

				// Remove dialog
				mLoadingDialog.dismiss();
			}
		});

		// Inform delegate if needed
		if (mDelegate != null) {
			// These delegate callbacks run on the worker thread, while the failure and cancel
			// callbacks in onActivityResult run on the UI thread.
			if (purchased) {
				mDelegate.purchaseComplete(mProduct);
			} else {
				// Use code 1001 as non defined
				mDelegate.purchaseFailed(mProduct, 1001, "NorveTec Server Error");
			}
		}
	}

	/**
	 * Verify all form fields, and fill these.
	 * 
	 * @return true, if successful
	 */
	private boolean verifyFormFields() {
		// This stops at the first empty mandatory field, so focus and the error land on the
		// earliest one in this order: name, email, address, city, country. Phone, state and postal
		// code are optional.
		for (int i = 0; i < MANDATORY_PURCHASE_FIELDS.length; i++) {
			if (!verifyMandatoryFormField(MANDATORY_PURCHASE_FIELDS[i])) {
				return false;
			}
		}

		// Verify email
		if (!verifyEmailAddress(mEmailAddress.getText().toString())) {
			setFormFieldError(mEmailAddress, mResources.getString(R.string.error_invalid_email));
			return false;
		}

		// Verify postal code
		String postalCode = mPostalCode.getText().toString().trim();
		// An empty postal code is allowed, and a non-empty one must parse as a long: "12345"
		// passes and "SW1A 1AA" fails.
		if (postalCode.length() > 0) {
			try {
				Long.parseLong(postalCode);
			} catch (NumberFormatException ex) {
				setFormFieldError(mPostalCode, mResources.getString(R.string.error_invalid_postal_code));
				return false;
			}
		}

		return true;
	}

	/**
	 * Verify if the string is a valid email address format.
	 * 
	 * @param input
	 *            the email address string to verify
	 * @return true if is an email address
	 */
	private boolean verifyEmailAddress(String input) {
		Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(input);
		return matcher.matches();
	}

	/**
	 * Verify mandatory field.
	 * 
	 * @param editText
	 *            the edit text
	 * @return true if mandatory filled, false otherwise and sets an error into
	 *         the field
	 */
	private boolean verifyMandatoryFormField(EditText editText) {
		// Text made only of whitespace counts as empty.
		boolean result = (editText.getText().toString().trim().length() > 0);

		if (!result) {
			setFormFieldError(editText, mResources.getString(R.string.error_mandatory_field));
		}

		return result;
	}

	/**
	 * Focus on the given form field and set an error message.
	 * 
	 * @param editText
	 *            the edittext to set the focus
	 * @param message
	 *            the error message
	 */
	private void setFormFieldError(EditText editText, String message) {
		// Focus is requested first so the error popup shows on the focused field.
		editText.requestFocus();
		editText.setError(message);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The TextWatcher callback does not say which field changed, so the focused view inside
		// the form is used. The form layout must hold only EditTexts as focusable views, or this
		// cast fails.
		EditText editText = (EditText) mFormLayout.findFocus();
		if (editText != null) {
			editText.setError(null);
			// The detail-entry timer ends, and ShippingDetailsEntered is logged, on the first edit
			// only. The flag is not saved, so a recreated activity logs it again.
			if (!mShippingDetailsEntered) {
				mShippingDetailsEntered = true;
				Analytics.endTimedEvent("TimeUntilDetailsEntered");

				Hashtable<String, Object> parameters = new Hashtable<String, Object>();
				parameters.put("ApiKey", mServer.getApiKey());
				parameters.put("ProductId", mProduct.id);
				Analytics.logEvent("ShippingDetailsEntered", parameters);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Entering event
			Hashtable<String, Object> parameters = new Hashtable<String, Object>();
			parameters.put("ApiKey", mServer.getApiKey());
			// Each field's timed event starts when it gains focus and ends when it loses focus.
			Analytics.logTimedEvent(textFieldToEventName((EditText) v), parameters);
		} else {
			// Exiting event
			Analytics.endTimedEvent(textFieldToEventName((EditText) v));
		}
	}

	/**
	 * Map text field to its event associated.
	 * 
	 * @param editText
	 *            the edittext to associate the event
	 * @return the name of the event associated
	 */
	private String textFieldToEventName(EditText editText) {
		if (editText == mFullName) {
			return "TimeForShippingName";
		} else if (editText == mPhoneNumber) {
			return "TimeForShippingPhoneNumber";
		} else if (editText == mEmailAddress) {
			return "TimeForShippingEmail";
		} else if (editText == mAddress) {
			return "TimeForShippingAddress";
		} else if (editText == mCity) {
			return "TimeForShippinCity";
		} else if (editText == mState) {
			return "TimeForShippingState";
		} else if (editText == mCountry) {
			return "TimeForShippingCountry";
		} else if (editText == mPostalCode) {
			return "TimeForShippingPostalCode";
		} else {
			// Views outside the form fields get no event name.
			return null;
		}
	}
}
