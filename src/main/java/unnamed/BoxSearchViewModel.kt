package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.boxsearch.BoxSearchResult
import de.zalriza.fundamentals.boxsearch.api.models.BoxInfo
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The box search of a flow: an SSDP search for TR-064 devices (SsdpClient, which the settings
 * ssdp.address and ssdp.port point elsewhere), then each device's description read from its
 * LOCATION over the router client. A device that also answers as UPnP Internet gateway is the
 * gateway. Found boxes are kept by IP address.
 */
class BoxSearchViewModel : ViewModel() {

    enum class SearchState {
        IDLE,
        SEARCHING,
        DONE
    }

    /** Found boxes by IP address. */
    val boxes = ConcurrentHashMap<String, BoxSearchResult>()

    /** The box the flow was started with or logged in to; it wins over the search results. */
    var cachedBox: BoxSearchResult? = null

    /** Each box once, as the search finds it. */
    val foundBoxes = MutableLiveData<BoxSearchResult>()
    val searchState = MutableLiveData(SearchState.IDLE)

    /** Set by the flow once its result screen is shown, so a recreated activity does not start over. */
    var searchResultShown = false

    /** The login of the box being logged in to; kept here so that it outlives the activity. */
    var loginHandler: AccessPointLoginDialog? = null

    /** The box once logged in to. */
    val loginResult = MutableLiveData<BoxSearchResult>()

    /** A login failure other than a refused password, for the activity to show. */
    val loginError = MutableLiveData<Exception>()

    /** Where login parameters are handed over: the main thread. */
    val workContext: CoroutineContext = Dispatchers.Main

    private var searchJob: Job? = null

    /** Starts a search unless one is running; searchState turns DONE at the end. */
    fun startBoxSearch() {
        if (searchJob?.isActive == true) {
            return
        }
        boxes.clear()
        searchState.value = SearchState.SEARCHING
        searchJob = viewModelScope.launch {
            val found = try {
                withContext(Dispatchers.IO) { search() }
            } catch (e: Exception) {
                FileLog.Log2.errorWithTagAndThrowable(TAG, "Box search failed", e)
                emptyList()
            }
            for (box in found) {
                boxes[box.boxInfo.ip] = box
                foundBoxes.value = box
            }
            searchState.value = SearchState.DONE
        }
    }

    fun cancelBoxSearch() {
        searchJob?.cancel()
        searchState.value = SearchState.DONE
    }

    /** The gateway among the found boxes, else the first one; null when none was found. */
    fun gateway(): BoxSearchResult? =
        boxes.values.firstOrNull { it.boxInfo.connectivity == BoxInfo.Connectivity.GATEWAY } ?: boxes.values.firstOrNull()

    /** How the box at this address wants its login, and its users when it wants a user name. */
    fun getLoginDetails(ipAddress: String, onLoginParameters: (LoginType, List<SelectableItem>?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { RequestLoginTypeCoroutine(ipAddress, onLoginParameters) }
    }

    /** Blocking: searches, then reads every answering device's description. */
    fun search(): List<BoxSearchResult> {
        // Devices are told apart by the address and port of their LOCATION.
        val descriptions = LinkedHashMap<String, URL>()
        val gateways = HashSet<String>()
        SsdpClient.discover(listOf(TR64_URN, IGD_URN), { _, urn, location, _ ->
            val key = location.host + ":" + location.port
            synchronized(descriptions) {
                if (urn == IGD_URN) {
                    gateways.add(key)
                } else {
                    descriptions.putIfAbsent(key, location)
                }
            }
        }, null, ClientLogger(TAG))
        return descriptions.mapNotNull { (key, location) -> describe(location, key in gateways) }
    }

    /** The box behind one description, or null when it cannot be read. */
    private fun describe(location: URL, gateway: Boolean): BoxSearchResult? {
        return try {
            val config = ConnectionManager.Config()
            config.setHost(location.host)
            config.port = if (location.port > 0) location.port else location.defaultPort
            config.timeoutMillis = 10000L
            val core = ClientCore(config)
            val path = location.path.removePrefix("/")
            val device = SoapResponses.unwrapHttpResult(core.soapDescService.fetchSoapDesc(path).execute()).device
            core.evictIdleConnections()
            val info = BoxInfo(
                macA = DeviceInfoKt.formatMacAddress(device.UDN, true),
                friendlyName = device.friendlyName ?: "",
                modelName = device.modelName,
                ip = location.host,
                connectivity = if (gateway) BoxInfo.Connectivity.GATEWAY else BoxInfo.Connectivity.UNDEFINED
            )
            FileLog.Log2.debugWithTag(TAG, "found " + info.modelName + " at " + location)
            BoxSearchResult(device.UDN, info)
        } catch (e: Exception) {
            FileLog.Log2.errorWithTagAndThrowable(TAG, "No description at $location", e)
            null
        }
    }

    companion object {
        private const val TAG = "BoxSearchViewModel"
        const val TR64_URN = "urn:dslforum-org:device:InternetGatewayDevice:1"
        const val IGD_URN = "urn:schemas-upnp-org:device:InternetGatewayDevice:1"
    }
}
