// Stand-in for WorkManager's androidx.work.impl.model.WorkSpec (WorkManager is not on the class path). Called members only.
package androidx.work.impl.model

data class WorkGenerationalId(val workSpecId: String, val generation: Int)

class WorkSpec(val id: String, val generation: Int = 0)

fun WorkSpec.generationalId() = WorkGenerationalId(id, generation)
