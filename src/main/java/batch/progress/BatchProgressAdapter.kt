package batch.progress

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.haward.pommj.R

/**
 * showDetails is fixed per adapter and given to every holder.
 */
class BatchProgressAdapter(@JvmField val showDetails: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var listener: ProgressListener? = null

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies into the adapter's own list; passing that same list empties it, since clear runs
     * before addAll.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        // Rows bound before setListener receive a null listener.
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return BatchProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false), showDetails)
    }

    fun setListener(callback: ProgressListener) {
        listener = callback
    }

    interface ProgressListener {
        fun onProgressUpdated(status: Int, batchCode: String, progress: Int, color: String)
        fun onBatchSelected(isSelected: Boolean, batchCode: String)
    }
}
