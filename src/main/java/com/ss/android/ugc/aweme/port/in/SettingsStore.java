/*
 * Exposes a named settings store with numbered, typed Setting handles: ten booleans, six integers
 * and eight strings. Booleans and integers can also be read by name with a default and written by
 * name; strings have only handles.
 */
package com.ss.android.ugc.aweme.port.in;

public interface SettingsStore {
    String getSettingsName();

    Setting<Boolean> boolSetting1();

    Setting<Boolean> boolSetting2();

    Setting<Boolean> boolSetting3();

    Setting<Boolean> boolSetting4();

    Setting<Boolean> boolSetting5();

    Setting<Boolean> boolSetting6();

    Setting<Boolean> boolSetting7();

    Setting<Boolean> boolSetting8();

    Setting<Boolean> boolSetting9();
    Setting<Boolean> boolSetting10();

    boolean getBoolean(String name, boolean defaultValue);

    Setting<Integer> intSetting1();

    int getInt(String name, int defaultValue);
    Setting<Integer> intSetting2();

    Setting<Integer> intSetting3();

    Setting<Integer> intSetting4();


    Setting<Integer> intSetting5();
    Setting<Integer> intSetting6();
    void putBoolean(String name, boolean value);

    void putInt(String name, int value);

    Setting<String> stringSetting1();

    Setting<String> stringSetting2();

    Setting<String> stringSetting3();

    Setting<String> stringSetting4();

    Setting<String> stringSetting5();

    Setting<String> stringSetting6();

    Setting<String> stringSetting7();

    Setting<String> stringSetting8();
    /**
     * A get and set handle for one typed value. How its reads and writes relate to the by-name get
     * and put methods is left to each implementer.
     */
    interface Setting<T> {
        T get();

        void set(T value);
    }

}
