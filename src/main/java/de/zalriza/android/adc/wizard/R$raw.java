/*
 * Holds integer resource ids for raw resources, one static field per resource name, for code that
 * loads the named asset. Values rise by one in field order, from 2131820544 for the first field to
 * 2131820600 for the last. The fields are public and not final, so they are not compile-time
 * constants and cannot serve as switch case labels. The private constructor leaves the class as a
 * holder of static fields only.
 */
package de.zalriza.android.adc.wizard;

public final class R$raw {
    /**
     * The anim_ fields take the 33 values from 2131820544 to 2131820576.
     */
    public static int anim_activate_mesh = 2131820544;

    public static int anim_battery = 2131820545;

    public static int anim_boost = 2131820546;

    public static int anim_change_app = 2131820547;

    public static int anim_checkmark_simple = 2131820548;

    public static int anim_device_pulse = 2131820549;

    public static int anim_diagnose = 2131820550;

    public static int anim_diagnose_check_running = 2131820551;

    public static int anim_eye = 2131820552;

    public static int anim_fd350_distance = 2131820553;

    public static int anim_fixed_house_wiring = 2131820554;

    public static int anim_fritznotiz_scan = 2131820555;

    public static int anim_fst303_long_press = 2131820556;

    public static int anim_fst303_short_press = 2131820557;

    public static int anim_info_circle = 2131820558;

    public static int anim_process_qr_code_scan = 2131820559;

    public static int anim_progress_circular = 2131820560;

    /**
     * Twelve animated progress bar variants, 2131820561 to 2131820572, come in widths 248, 310 and
     * 496 for each of four name forms: plain, nocountry, nocountry_notelephony and notelephony.
     */
    public static int anim_progressbar_248w = 2131820561;

    public static int anim_progressbar_310w = 2131820562;

    public static int anim_progressbar_496w = 2131820563;

    public static int anim_progressbar_nocountry_248w = 2131820564;

    public static int anim_progressbar_nocountry_310w = 2131820565;

    public static int anim_progressbar_nocountry_496w = 2131820566;

    public static int anim_progressbar_nocountry_notelephony_248w = 2131820567;

    public static int anim_progressbar_nocountry_notelephony_310w = 2131820568;

    public static int anim_progressbar_nocountry_notelephony_496w = 2131820569;

    public static int anim_progressbar_notelephony_248w = 2131820570;

    public static int anim_progressbar_notelephony_310w = 2131820571;

    public static int anim_progressbar_notelephony_496w = 2131820572;

    public static int anim_save_settings = 2131820573;

    public static int anim_smiley_happy = 2131820574;

    public static int anim_state_indicators_combined = 2131820575;

    public static int anim_window_door_sensor = 2131820576;

    /**
     * Step progress bars cover step counts 2 to 9 at widths 248, 304 and 410, which gives 24
     * fields from 2131820577 to 2131820600.
     */
    public static int progressbar_2steps_248width = 2131820577;

    public static int progressbar_2steps_304width = 2131820578;

    public static int progressbar_2steps_410width = 2131820579;

    public static int progressbar_3steps_248width = 2131820580;

    public static int progressbar_3steps_304width = 2131820581;

    public static int progressbar_3steps_410width = 2131820582;

    public static int progressbar_4steps_248width = 2131820583;

    public static int progressbar_4steps_304width = 2131820584;

    public static int progressbar_4steps_410width = 2131820585;

    public static int progressbar_5steps_248width = 2131820586;

    public static int progressbar_5steps_304width = 2131820587;

    public static int progressbar_5steps_410width = 2131820588;

    public static int progressbar_6steps_248width = 2131820589;

    public static int progressbar_6steps_304width = 2131820590;

    public static int progressbar_6steps_410width = 2131820591;

    public static int progressbar_7steps_248width = 2131820592;

    public static int progressbar_7steps_304width = 2131820593;

    public static int progressbar_7steps_410width = 2131820594;

    public static int progressbar_8steps_248width = 2131820595;

    public static int progressbar_8steps_304width = 2131820596;

    public static int progressbar_8steps_410width = 2131820597;

    public static int progressbar_9steps_248width = 2131820598;

    public static int progressbar_9steps_304width = 2131820599;

    public static int progressbar_9steps_410width = 2131820600;

    /**
     * Private, so no instance can be created and access goes through the static fields.
     */
    private R$raw() {
    }
}
