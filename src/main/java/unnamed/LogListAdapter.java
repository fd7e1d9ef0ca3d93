package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import de.zalriza.android.wlanapp.R;

/** The lines of the log screen, each shown in a log_list_entry. */
public final class LogListAdapter extends RecyclerView.Adapter<LogListAdapter.EntryHolder> {
    public final List<String> entries;

    public LogListAdapter(List<String> entries) {
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogListEntryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.log_list_entry, parent, false);
        return new EntryHolder(binding);
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        holder.binding.setEntry(entries.get(position));
        // Bound now rather than on the next frame, so the row is measured with its text.
        holder.binding.executePendingBindings();
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final LogListEntryBinding binding;

        public EntryHolder(LogListEntryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
