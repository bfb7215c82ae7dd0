package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Grid adapter of ActivityMenuTemplates (host.delegate is the screen). Each card shows the
 * template's thumbnail (files/templates/thumb_id.png, saved by the editor), title and date. In
 * manage mode (0) the card has a delete button and its apply button opens the editor; in library
 * mode (1) apply asks to apply the template to the menu being edited. The list goes through
 * differ; selection holds the ids of selected templates.
 */
public final class ActionOwner extends RecyclerView.Adapter<ActionOwner.Holder> {
    public int mode;
    public final AdSdkAdapter host;
    public final HashSet<Long> selection = new HashSet<>();
    public final AsyncListDiffer<TemplateItem> differ;

    public ActionOwner(int mode, AdSdkAdapter host) {
        this.mode = mode;
        this.host = host;
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<TemplateItem>() {
            @Override
            public boolean areItemsTheSame(TemplateItem oldItem, TemplateItem newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(TemplateItem oldItem, TemplateItem newItem) {
                return oldItem.isFolder == newItem.isFolder && oldItem.timestamp == newItem.timestamp
                        && String.valueOf(oldItem.title).equals(String.valueOf(newItem.title));
            }
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.listitem_menu_template, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        List<TemplateItem> list = differ.getCurrentList();
        TemplateItem item = list.get(position);
        holder.name.setText(item.title);
        holder.date.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(item.timestamp)));
        File thumb = new File(holder.itemView.getContext().getFilesDir(), "templates/thumb_" + item.id + ".png");
        if (thumb.exists()) {
            // The editor rewrites the same file, so a cached copy could be stale.
            Glide.with(holder.thumbnail).load(thumb).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageDrawable(null);
        }
        holder.itemView.setActivated(selection.contains(item.id));
        holder.delete.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        holder.apply.setOnClickListener(new TemplateActionListener(this, item, 0));
        holder.delete.setOnClickListener(new TemplateActionListener(this, item, 1));
        holder.itemView.setOnClickListener(new TemplateActionListener(this, item, 2));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final TextView date;
        public final View apply;
        public final View delete;

        public Holder(View view) {
            super(view);
            thumbnail = view.findViewById(ResourceIds.iconTemplate);
            name = view.findViewById(ResourceIds.textName);
            date = view.findViewById(ResourceIds.textDate);
            apply = view.findViewById(ResourceIds.btn_confirm_apply);
            delete = view.findViewById(ResourceIds.btnDelete);
        }
    }
}
