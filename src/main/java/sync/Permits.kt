package sync

import kotlinx.coroutines.sync.Semaphore

/**
 * Limits how many decodes run at once: [permits] in all, [acquired] of them taken at the start.
 */
class Permits(permits: Int, acquired: Int) : Semaphore by Semaphore(permits, acquired)
