/*
 * Holds one batch's progress entry; only progress and isSelected are mutable.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val batchCode: String, var progress: Int, val status: Int, val color: String, var isSelected: Boolean)
