/*
 * A two-state flag that says whether a process is idle or busy.
 */
package io.bidmachine;

enum ProcessState {

    Idle,
    Busy,
}
