/*
 * Builds the upgrade dialog's views in code, with no layout file: a vertical column of title,
 * "don't show again" box and buy button. The buy button's click goes to a ClickHandler of kind 0
 * that is given this activity. The billing helper and the check box are kept in public fields, so
 * both can be read from outside the activity once onCreate has run.
 */
package com.jallevia.ad.billing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.model.x.launcher.R;
import launcher.clicks.ClickHandler;

/** The "upgrade to Prime" dialog: a buy button for the one-time Prime product and a "don't show again" box. */
public class UpgradePrimeDialogActivity extends AppCompatActivity {
    public CheckBox noShowCheckBox;
    public BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view, so it already exists by the time the buy button can be tapped.
        billingHelper = new BillingHelper(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.upgrade_prime_title);
        root.addView(title);
        noShowCheckBox = new CheckBox(this);
        noShowCheckBox.setText(R.string.upgrade_prime_no_show);
        root.addView(noShowCheckBox);
        Button buy = new Button(this);
        buy.setId(R.id.upgrade_prime_buy);
        buy.setText(R.string.upgrade_prime_buy);
        // Kind 0 selects what ClickHandler does, and this activity is passed to it as its target.
        buy.setOnClickListener(new ClickHandler(this, 0));
        root.addView(buy);
        setContentView(root);
    }
}
