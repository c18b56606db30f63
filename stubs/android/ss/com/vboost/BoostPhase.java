// Stand-in for the device vendor's vboost service (android.ss.com.vboost): the phases of a heavy
// task (such as an export) during which the app asks the device to run fast.
package android.ss.com.vboost;

public enum BoostPhase {
    BEGIN,
    END
}
