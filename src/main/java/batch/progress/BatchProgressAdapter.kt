/*
 * Shows a list of batch rows, each a checkbox labelled with the batch code and a seek bar for
 * progress. The adapter keeps its own list of models and hands each row's model and the current
 * listener to the view holder on bind. Clicks and user drags write the new selection or progress
 * straight into that model before reporting it through the listener. When showDetails is false,
 * the seek bar is hidden in every row.
 */
package batch.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.haward.pommj.R

class BatchProgressAdapter(@JvmField val showDetails: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var listener: ProgressListener? = null

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies into the adapter's own list; passing that same list is safe, as it is copied
     * before clear.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        val copy = ArrayList(items)
        this.items.clear()
        this.items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        return BatchProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false), showDetails)
    }

    /**
     * Every row is rebound because each row's handlers capture the listener passed at bind time.
     * Assigning the field alone would leave visible rows reporting to the old listener.
     */
    fun setListener(callback: ProgressListener) {
        listener = callback
        notifyDataSetChanged()
    }

    interface ProgressListener {
        fun onProgressUpdated(status: Int, batchCode: String, progress: Int, color: String)
        fun onBatchSelected(isSelected: Boolean, batchCode: String)
    }
}

class BatchProgressViewHolder(itemView: View, showDetails: Boolean) : RecyclerView.ViewHolder(itemView) {

    private val checkBox = itemView.requireViewById<CheckBox>(R.id.cb_batch)
    private val seekBar = itemView.requireViewById<SeekBar>(R.id.sb_progress)

    init {
        // This is set once at creation, because showDetails is fixed for the adapter's lifetime.
        seekBar.visibility = if (showDetails) View.VISIBLE else View.GONE
    }

    fun bind(item: BatchProgressModel, listener: BatchProgressAdapter.ProgressListener?) {
        checkBox.text = item.batchCode
        checkBox.isChecked = item.isSelected
        checkBox.setOnClickListener {
            // The click has already toggled the box, so the new checked state is what gets stored
            // and reported.
            item.isSelected = checkBox.isChecked
            listener?.onBatchSelected(item.isSelected, item.batchCode)
        }
        // This set still reaches the listener left from the row's previous bind, but with fromUser
        // false, so that check keeps it from writing into the old item.
        seekBar.progress = item.progress
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    item.progress = progress
                    listener?.onProgressUpdated(item.status, item.batchCode, progress, item.color)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
