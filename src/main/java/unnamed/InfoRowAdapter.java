/*
 * RecyclerView adapter that inflates layout 2131558515 for each new holder and fills it from the
 * InfoRow at each bound position, reading items by index. Each bind sets all five texts,
 * recomputes visibility from the extra and detail strings, and installs a fresh
 * InfoRowClickListener for that row.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

// Adapter that shows a list of InfoRow entries.
public final class InfoRowAdapter extends RecyclerView.Adapter<InfoRowHolder> {
	public final List<InfoRow> items;
	public final LayoutInflater inflater;

	public InfoRowAdapter(androidx.fragment.app.e context, List<InfoRow> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(InfoRowHolder holder, int position) {
		InfoRow item = this.items.get(position);
		holder.titleView.setText(item.getTitle());
		holder.valueView.setText(item.getValue());
		holder.detailView.setText(item.getDetail());
		holder.extraView.setText(item.getExtra());
		holder.noteView.setText(item.getNote());
		// Visibility is set both ways on every bind because reused holders keep the state of their
		// previous row; an empty extra hides both the text and its divider.
		holder.extraView.setVisibility(TextUtils.isEmpty(item.getExtra()) ? View.GONE : View.VISIBLE);
		holder.extraDivider.setVisibility(TextUtils.isEmpty(item.getExtra()) ? View.GONE : View.VISIBLE);
		holder.detailView.setVisibility(TextUtils.isEmpty(item.getDetail()) ? View.GONE : View.VISIBLE);
		holder.itemView.setOnClickListener(new InfoRowClickListener(item, holder, (byte) 0));
	}

	@Override
	public InfoRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so RecyclerView attaches the view itself; requireNonNull fails at
		// once if inflate returns null.
		return new InfoRowHolder(Objects.requireNonNull(inflater.inflate(2131558515, parent, false)));
	}
}
