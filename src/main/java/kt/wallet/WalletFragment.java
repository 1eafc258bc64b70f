/*
 * Shows cash records in a RecyclerView built in code, with no layout file. Each onResume calls
 * loadData, which requests the fund feed. On success it writes the balance into the host
 * WalletActivity's balanceView and refills the shared records list. The inner RecordAdapter reads
 * that same list by position, so the list is changed first and notifyDataSetChanged is called
 * after it.
 */
package kt.wallet;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.kt.R;
import com.shop.kt.ui.wallet.WalletActivity;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import app.image.HeaderManager;
import app.image.PriceFormatter;
import app.shop.bean.AccountBalancePage;
import app.shop.bean.CashRecord;
import callback.Callback;
import kt.request.ApiRequest;

/**
 * The wallet's cash records from the fund feed; the balance that comes with them goes to the
 * wallet screen's balance. Both load each time the wallet shows, so they follow a withdrawal made
 * from it. A withdrawal's record is a negative amount and shows with its minus sign.
 */
public class WalletFragment extends Fragment {
    /**
     * Shared with RecordAdapter, which indexes it directly; loadData clears and refills this one
     * instance rather than replacing it.
     */
    public final List<CashRecord> records = new ArrayList<>();
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new RecordAdapter());
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void loadData() {
        HeaderManager.getHeaders().request(null, ApiUrls.fundFeedUrl, new ApiRequest(), new Callback<AccountBalancePage>(getContext()) {
            @Override
            public void onSuccess(AccountBalancePage page) {
                // A null page leaves the old balance and rows in place. The isAdded check drops
                // answers that arrive after the fragment has left its activity, when getActivity
                // would be null.
                if (page == null || !isAdded()) {
                    return;
                }
                // The balance is written only under a WalletActivity host; under any other host
                // the records still load.
                if (getActivity() instanceof WalletActivity) {
                    ((WalletActivity) getActivity()).balanceView.setText(PriceFormatter.formatCents(page.getBalance()));
                }
                // Clearing before the null check means a page with a null list shows no rows
                // instead of keeping the previous ones.
                records.clear();
                if (page.getPage() != null) {
                    records.addAll(page.getPage());
                }
                // The adapter is the RecordAdapter set in onCreateView; every row is rebound.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kt_item_wallet, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The bare ViewHolder keeps no view references, so each bind looks up its three
            // TextViews by id.
            CashRecord record = records.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(record.getReasonMsg());
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", record.getCreateTime()));
            // The sign is written by hand, so formatCents only sees non-negative cents: an amount
            // of -1250 shows as "-" followed by formatCents(1250).
            int amount = record.getAmount();
            ((TextView) holder.itemView.findViewById(R.id.tv_money)).setText(amount < 0 ? "-" + PriceFormatter.formatCents(-amount) : PriceFormatter.formatCents(amount));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
