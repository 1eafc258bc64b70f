/*
 * Card holder whose one action passes the empty-state root view id and true to the inherited
 * setViewVisible.
 */
package news.cards;

import android.view.View;

import com.mob.newssdk.R;

import news.cardholder.BaseCardHolder;

public class EmptyCardHolder extends BaseCardHolder {

	public EmptyCardHolder(View itemView) {
		super(itemView);
	}

	public void showEmptyState() {
		setViewVisible(R.id.root_empty_cardview, true);
	}
}
