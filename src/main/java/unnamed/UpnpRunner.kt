package unnamed

import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.models.UpnpDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Locale

class UpnpRunner {
	/**
	 * Sends three search rounds 500 ms apart, then waits for the listener, which ends after a
	 * receive timeout. Any exception reports null to the callback.
	 */
	suspend fun discoverDevices(scope: CoroutineScope, callback: (UpnpDevice?) -> Unit) {
		try {
			DatagramSocket().use { socket ->
				socket.reuseAddress = true
				// A 2000 ms gap with no packet ends the listener and so the whole discovery.
				socket.soTimeout = 2000
				val listenerJob = scope.launch { listenForSearchResponses(socket, callback, scope) }
				for (i in 0..2) {
					sendSearchRequests(socket)
					delay(500L)
					// 3 rounds of 500ms
				}
				listenerJob.join()
				socket.disconnect()
			}
		} catch (e: Exception) {
			FileLog.Log2.errorWithTagAndThrowable("UpnpRunner", "Exception while performing UPnP discovery", e)
			callback(null)
		}
	}

	// collects search responses until the socket times out and reports each found device
	private suspend fun listenForSearchResponses(socket: DatagramSocket, callback: (UpnpDevice?) -> Unit, scope: CoroutineScope) {
		var server: String? = null
		var urn: String? = null
		var location: String? = null
		val buffer = ByteArray(socket.receiveBufferSize)
		// re-use packet
		val packet = DatagramPacket(buffer, buffer.size)
		while (true) {
			// Cancellation is only seen between receives; a blocking receive ends by packet or
			// timeout.
			currentCoroutineContext().ensureActive()
			server = null
			urn = null
			location = null
			try {
				socket.receive(packet)
			} catch (e: Exception) { // on timeout return, thus ending discoverDevices
				return
			}
			val response = String(packet.data, 0,
					packet.length, Charsets.UTF_8)
			// Accepts CRLF and bare LF line endings.
			val lines = response.split("\r\n", "\n").toTypedArray()
			for (data in lines) {
				// limit = 2 keeps colons inside the value. "LOCATION: host:49000" gives "LOCATION"
				// and " host:49000".
				val header = data.split(":".toRegex(), limit = 2).toTypedArray()
				if (header.size > 1) {
					// Header names are compared in lowercase, so "ST", "St" and "st" all match.
					val name = header[0].lowercase(Locale.getDefault())
					val value = header[1].trim { it <= ' ' }
					when (name) {
						"location" -> location = value
						"server" -> server = value
						"st" -> urn = value
					}
				}
				if (urn != null && server != null && location != null) {
					break
				}
			}
			if (urn != null && server != null && location != null) {
				// The device is built from the reply's headers; its description is read from LOCATION
				// when a tag is first needed.
				val found = UpnpDevice(response, null)
				scope.launch(context = Dispatchers.Main) { callback(found) } // runs on main thread
			}
		}
	}

	companion object {
		@JvmStatic
		fun sendSearchRequests(socket: DatagramSocket) {
			for (urn in DeviceDiscovery.supportedUrns) {
				// The SSDP group 239.255.255.250:1900; the system properties "ssdp.address" and
				// "ssdp.port" set others (runs and tests point them at the router stand-in).
				val ssdpAddress = System.getProperty("ssdp.address", "239.255.255.250")
				val ssdpPort = Integer.getInteger("ssdp.port", 1900)
				val searchRequest = ("M-SEARCH * HTTP/1.1\n" +
						"HOST: $ssdpAddress:$ssdpPort\n" +
						"MAN: \"ssdp:discover\"\n" +
						"ST: <st>\n" +
						"MX: 2\n").replace("<st>", urn)
				val searchData = searchRequest.toByteArray(Charsets.UTF_8)
				val message = DatagramPacket(searchData, searchData.size,
						InetAddress.getByName(ssdpAddress), ssdpPort)
				socket.send(message)
			}
		}
	}
}
