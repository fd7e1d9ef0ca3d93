package de.zalriza.efa.api.models.finder

import de.zalriza.efa.core.soap.scpd.Service

import unnamed.FeatureFlag

/**
 * Used to request [ServiceVector] the App wants to have a valid [Service] connected to.
 */
class BoxFeature(serviceVectors: List<ServiceVector> = emptyList(),
    featureFlags: List<FeatureFlag> = emptyList()
) {
    /**
     * Each dependency is resolved against the same BoxInfo before this feature's own vectors.
     */
    val dependencies: List<BoxFeature> = emptyList()

    val serviceVectors: List<ServiceVector> = serviceVectors

    val fallbackServiceVectors: List<ServiceVector> = emptyList()

    /**
     * resolveServiceVectors never reads these flags.
     */
    val featureFlags: List<FeatureFlag> = featureFlags

    val emptyFeatureFlags: List<FeatureFlag> = emptyList()

    /**
     * Equality covers both URNs, so the same service under a different device is a separate
     * vector.
     */
    data class ServiceVector(val deviceUrn: String, val serviceUrn: String)

    /**
     * Returns the vectors the box does not offer. Results from dependencies come first, then this
     * feature's own missing vectors, then the fallbacks, which are added only if none of them is
     * present. The set drops duplicate pairs and keeps insertion order. The result is empty when
     * everything is found.
     */
    fun resolveServiceVectors(info: BoxInfo): List<ServiceVector> {
        val allServiceVectors = mutableSetOf<ServiceVector>()

        for (dependency in dependencies) {
            val vectorsOfDependency = dependency.resolveServiceVectors(info)
            for (dependencyServiceVector in vectorsOfDependency) {
                allServiceVectors.add(dependencyServiceVector)
            }
        }

        for (serviceVector in serviceVectors) {
            // Given: the device might provide the service!
            val requiredService = info.findDevices(serviceVector.deviceUrn)?.firstOrNull()?.soapDesc?.device?.findService(serviceVector.serviceUrn)

            if (requiredService == null) {
                allServiceVectors.add(serviceVector)
            }
        }

        // One present fallback satisfies the whole fallback group, so no fallback is reported in
        // that case.
        var hasService = false
        val missingFallbackServiceVectors = mutableListOf<ServiceVector>()
        for (fallbackServiceVector in fallbackServiceVectors) {
            // Given: the device might provide the service!
            val requiredService = info.findDevices(fallbackServiceVector.deviceUrn)?.firstOrNull()?.soapDesc?.device?.findService(fallbackServiceVector.serviceUrn)

            if (requiredService != null) {
                hasService = true
            } else {
                missingFallbackServiceVectors.add(fallbackServiceVector)
            }
        }

        // The missing fallbacks are reported only when the group has no present member. An empty
        // fallback list adds nothing here.
        if (!hasService) {
            for (fallbackServiceVector in missingFallbackServiceVectors) {
                allServiceVectors.add(fallbackServiceVector)
            }
        }

        return allServiceVectors.toList()
    }

    /**
     * These properties initialize in declaration order. satIpAndMediaFeature reads
     * satIpFeature.serviceVectors, so satIpFeature must stay above it. The vectors appended with +
     * in wanCommonInterfaceConfigFeature are not deduplicated.
     */
    companion object {
        /**
         * Creates a basic set of [ServiceVector] on the InternetGatewayDevice. The LANConfigSecurity and
         * DeviceInfo services come first, followed by [serviceUrns]. Duplicate services are dropped.
         */
        fun createServiceVectors(vararg serviceUrns: String): ArrayList<ServiceVector> {
            // The set keeps insertion order, so the two base services stay first. For example,
            // createServiceVectors("urn:dslforum-org:service:DeviceInfo:1",
            // "urn:dslforum-org:service:X_AVM-DE_Auth:1") yields 3 vectors, not 4.
            val serviceUrnsX = mutableSetOf(
                "urn:dslforum-org:service:LANConfigSecurity:1",
                "urn:dslforum-org:service:DeviceInfo:1"
            )
            serviceUrnsX.addAll(serviceUrns)
            // The set is already deduplicated, so its size is the exact number of vectors.
            return serviceUrnsX.mapTo(ArrayList(serviceUrnsX.size)) { serviceUrn ->
                ServiceVector("urn:dslforum-org:device:InternetGatewayDevice:1", serviceUrn)
            }
        }

        /**
         * The 'appSetupFeature' can be used, if you want to ensure the AppSetup Service.
         */
        val appSetupFeature =
            BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_AppSetup:1"))

        /**
         * The 'authFeature' can be used, if you want to ensure the Auth Service.
         */
        val authFeature = BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_Auth:1"))

        /**
         * The 'wanCommonInterfaceConfigFeature' can be used, if you want to ensure the WANCommonInterfaceConfig Service.
         *
         * It also requests the UPnP WANCommonInterfaceConfig and WANIPConnection services of the InternetGatewayDevice.
         */
        val wanCommonInterfaceConfigFeature = BoxFeature(
            serviceVectors = createServiceVectors("urn:dslforum-org:service:WANCommonInterfaceConfig:1") + listOf(
                ServiceVector(
                    "urn:schemas-upnp-org:device:InternetGatewayDevice:1",
                    "urn:schemas-upnp-org:service:WANCommonInterfaceConfig:1"
                ),
                ServiceVector(
                    "urn:schemas-upnp-org:device:InternetGatewayDevice:1",
                    "urn:schemas-upnp-org:service:WANIPConnection:1"
                )
            )
        )

        /**
         * The 'wlanFeature' can be used, if you want to ensure the WLANConfiguration Service.
         */
        val wlanFeature =
            BoxFeature(createServiceVectors("urn:dslforum-org:service:WLANConfiguration:1"))

        /**
         * The 'onTelFeature' can be used, if you want to ensure the OnTel Service.
         */
        val onTelFeature = BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_OnTel:1"))

        /**
         * The 'onTelFeatureAndVoIP' can be used, if you want to ensure the OnTel Service and X_VoIP Service.
         */
        val onTelFeatureAndVoIP =
            BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_OnTel:1", "urn:dslforum-org:service:X_VoIP:1"))

        /**
         * The 'onTelFeatureAndTAM' can be used, if you want to ensure the OnTel Service and the TAM Service.
         */
        val onTelFeatureAndTAM =
            BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_OnTel:1", "urn:dslforum-org:service:X_AVM-DE_TAM:1"))

        /**
         * The 'storageFeature' can be used, if you want to ensure the Storage Service.
         */
        val storageFeature = BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_Storage:1"))

        /**
         * The 'storageFeatureAndFilelinks' can be used, if you want to ensure the Storage Service and the Filelinks Service.
         */
        val storageFeatureAndFilelinks =
            BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_Storage:1", "urn:dslforum-org:service:X_AVM-DE_Filelinks:1"))

        /**
         * The 'dectFeature' can be used, if you want to ensure the Dect Service.
         */
        val dectFeature = BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_Dect:1"))

        /**
         * The 'myFritzFeature' can be used, if you want to ensure the MyFritz Service.
         */
        val myFritzFeature = BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_MyFritz:1"))

        /**
         * The 'remoteAccessFeature' can be used, if you want to ensure the RemoteAccess Service.
         */
        val remoteAccessFeature =
            BoxFeature(createServiceVectors("urn:dslforum-org:service:X_AVM-DE_RemoteAccess:1"))

        /**
         * The 'satIpFeature' can be used, if you want to ensure the satip Service.
         */
        val satIpFeature = BoxFeature(listOf(ServiceVector("urn:ses-com:device:SatIPServer:1", "urn:ses-com:service:satip:1")))

        /**
         * The 'satIpAndMediaFeature' can be used, if you want to ensure the satip Service and Media Service.
         */
        val satIpAndMediaFeature =
            BoxFeature(satIpFeature.serviceVectors + createServiceVectors("urn:dslforum-org:service:X_AVM-DE_Media:1"))

        /**
         * The 'deviceconfigLuaFeature' can be used, if you want to ensure the DeviceConfig Service and have the [FeatureFlag.LUA_SMARTHOME] flag set.
         */
        val deviceconfigLuaFeature = BoxFeature (
            serviceVectors = createServiceVectors("urn:dslforum-org:service:DeviceConfig:1"),
            featureFlags = listOf(
                FeatureFlag.LUA_SMARTHOME
            )
        )

        /**
         * The 'deviceconfigRestSmartHomeFeature' can be used, if you want to ensure the DeviceConfig Service and have the [FeatureFlag.REST_SMARTHOME] flag set.
         */
        val deviceconfigRestSmartHomeFeature = BoxFeature(
            serviceVectors = createServiceVectors("urn:dslforum-org:service:DeviceConfig:1"),
            featureFlags = listOf(
                FeatureFlag.REST_SMARTHOME
            )
        )

        /**
         * The 'deviceconfigRestBoxSetupFeature' can be used, if you want to ensure the DeviceConfig Service and have the [FeatureFlag.REST_INITIAL_BOX_SETUP] flag set.
         */
        val deviceconfigRestBoxSetupFeature = BoxFeature(
            serviceVectors = createServiceVectors("urn:dslforum-org:service:DeviceConfig:1"),
            featureFlags = listOf(
                FeatureFlag.REST_INITIAL_BOX_SETUP
            )
        )
    }
}
