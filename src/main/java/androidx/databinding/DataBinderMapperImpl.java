package androidx.databinding;

/**
 * The mapper that DataBindingUtil uses. It merges the mappers of the modules that the app's own
 * mapper (de.zalriza.android.wlanapp.DataBinderMapperImpl) names as its dependencies; each adds
 * its own dependencies in turn. The mappers of boxsearch and feedback join here
 * once their bindings are built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.zalriza.android.adc.actioncard.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.adc_core.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.animation.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.appintro.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.atoms.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.atoms_device_icons.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.atoms_icons.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.avm_qr_code_scanner.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.boxlogin.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.boxutils.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.fds_symbols.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.hintcard.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.molecules.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.networkdevicecard.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.opensourcelibraries.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.preferences.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.timeline.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.utils.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.validation.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.adc.wizard.DataBinderMapperImpl());
        addMapper(new de.zalriza.android.fundamentals.DataBinderMapperImpl());
    }
}
