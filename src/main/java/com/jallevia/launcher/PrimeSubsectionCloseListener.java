/*
 * Closes the prime subsection activity when any view using this listener is clicked.
 */
package com.jallevia.launcher;

import android.view.View;

public final class PrimeSubsectionCloseListener implements View.OnClickListener {
	
	public final PrimeSubsectionActivity activity;
	
	public PrimeSubsectionCloseListener(PrimeSubsectionActivity primeSubsectionActivity)
	{
		activity = primeSubsectionActivity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
