/*
 * Runs as a Callable that collects sub-devices from one host and returns whether any were added.
 * call either skips the host and asks the owner for an error device, or gets a client for the
 * host. With the client it queries the 2.4, 5 and 6 GHz interfaces in that order and tags each
 * result with the host's counterpart name. Each kind of failure goes to log lines, an error report
 * or the owner's unauthorized list. Log lines and devices are gathered in local lists and appended
 * to the shared lists passed in at the end.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.models.NetworkSubDevice;
import de.zalriza.efa.api.exceptions.HttpException;
import de.zalriza.efa.api.exceptions.RequestCanceledException;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

final public class SubDeviceRequestTask implements Callable<Boolean>
{
    final public List<NetworkSubDevice> devices;
    final public RepeaterCollector owner;
    /**
     * The key is the token and the value is the host address.
     */
    final public Map.Entry<String, String> hostEntry;
    final public TrackerRegistry.GatewayConfig mode;
    final public List<String> logLines;

    public SubDeviceRequestTask(List<NetworkSubDevice> devices, RepeaterCollector owner, Map.Entry<String, String> hostEntry, TrackerRegistry.GatewayConfig mode, List<String> logLines)
    {
        this.devices = devices;
        this.owner = owner;
        this.hostEntry = hostEntry;
        this.mode = mode;
        this.logLines = logLines;
    }

    @Override
    public Boolean call() {
        // Objects for this run
        ErrorReporter connection = this.owner.errorReporter;
        // Built locally and appended with one addAll each, so this host's lines are added to
        // logLines in a single call.
        List<String> subTasklogLines = new ArrayList<>();
        List<NetworkSubDevice> subTaskResultDevices = new ArrayList<>();

        String host = this.hostEntry.getValue();

        // Skip the request and return an error device instead
        if (TrackerRegistry.GatewayConfig.EMPTY == this.mode) {
            FileLog.Companion.debugWithTag("RP TASK", "Skipping request and returning error device to prevent BFP for " + host);

            // create empty debug block
            subTasklogLines.add("    Host [" + host + "] {");
            subTasklogLines.add("        [Skipped to prevent BFP]");
            subTasklogLines.add("    }");
            this.logLines.addAll(subTasklogLines);

            // A null result leaves the list empty, and the task then returns false.
            NetworkSubDevice errorDevice = this.owner.createSubDeviceForHost(-1, host);
            if (errorDevice != null) {
                subTaskResultDevices.add(errorDevice);
            }
        } else {
            String token = this.hostEntry.getKey();
            FileLog.Companion.debugWithTag("RP TASK", "Requesting sub devices from " + host);
            // Set only once the Host header is written, so the finally block adds the closing
            // brace only when a header exists. A failure while getting the client logs its error
            // line without either.
            boolean isEnteringHostsDebugLog = false;
            try {
                // get http client for the host
                ConnectionManager httpClient = FritzBoxClientManager.INSTANCE.getClient(new HttpRequest2(
                        host,
                        Objects.requireNonNull(token),
                        new StringPair2(Objects.requireNonNull(this.mode.getConfigName()), Objects.requireNonNull(this.mode.getProtocol()))
                ));

                // collect sub devices via authenticated client
                List<NetworkSubDevice> authorizedSubDevices = new ArrayList<>();

                // create host debug block
                subTasklogLines.add("    Host [" + host + "] {");
                isEnteringHostsDebugLog = true;
                // The three bands share the client and the log list. An exception in one skips the
                // later bands and drops devices already found for this host, because
                // authorizedSubDevices is copied only after all three calls.
                authorizedSubDevices.addAll(RepeaterCollector.collectSubDevices(httpClient, WifiBand.INTERFACE_2_GHZ, subTasklogLines));
                authorizedSubDevices.addAll(RepeaterCollector.collectSubDevices(httpClient, WifiBand.INTERFACE_5_GHZ, subTasklogLines));
                authorizedSubDevices.addAll(RepeaterCollector.collectSubDevices(httpClient, WifiBand.INTERFACE_6_GHZ, subTasklogLines));

                String counterpartHostName = this.owner.hostAddresses.get(host);
                for (NetworkSubDevice availableSubDevice : authorizedSubDevices) {
                    availableSubDevice.setCounterpartStationName(counterpartHostName);
                }
                subTaskResultDevices.addAll(authorizedSubDevices);
            } catch (NoRouteToHostException unreachable) {
                // ignore unreachable hosts
                subTasklogLines.add("        [Unreachable]");
                // Unlike the other failures, this case sends no error report.
                this.owner.logUnreachableHost(host);
            } catch (SocketException socketException) {
                // This catch has to stay below NoRouteToHostException, which is a SocketException
                // subclass; Java rejects a subclass catch placed after its superclass. Other
                // socket failures land here.
                subTasklogLines.add("        [Connection failed]");
                connection.reportError(socketException, token);
            } catch (HttpException e) {
                // catch http specific exceptions
                if ("Unauthorized".equalsIgnoreCase(e.getMessage())) {
                    // If host is the gateway, report an authentication error
                    if (Objects.equals(host, this.owner.gatewayConfig.getHost()) && !"0.0.0.0".equals(this.owner.gatewayConfig.getHost())) {
                        // Reached only for the gateway host, and never when its host is 0.0.0.0.
                        // Any other HttpException is logged and reported in the else branch below.
                        subTasklogLines.add("        [Gateway Unauthorized response -> ConnectionErrorDialog]");
                        connection.reportError(new ConnectException("Gateway responded with 'Unauthorized'!"), token);

                    } else {
                        // Otherwise mark the host as unauthorized
                        subTasklogLines.add("        [Unauthorized response]");
                        // The result list is passed along, so any device the owner adds to it is
                        // returned with this host's results.
                        this.owner.addUnauthorizedHost(host, subTaskResultDevices);
                    }
                } else {
                    subTasklogLines.add("        [Exception: " + e + "]");
                    connection.reportError(e, token);
                }
            } catch (RequestCanceledException exception) {
                // The cancellation is replaced by a new Exception naming the host, and the caught
                // exception is not attached as its cause.
                Exception anyError = new Exception("The request to host " + host + " was canceled");
                subTasklogLines.add("        [Exception: " + anyError + "]");
                connection.reportError(anyError, token);
            } catch (Exception ex) {
                // Also catches the NullPointerException from requireNonNull when the token, config
                // name or protocol is null.
                FileLog.Companion.errorWithTagAndThrowable("RP TASK", "Exception during requesting RSSI quality values", ex);
                subTasklogLines.add("        [Exception: " + ex + "]");
                connection.reportError(ex, token);
            } finally {
                if (isEnteringHostsDebugLog) {
                    // close host debug block
                    subTasklogLines.add("    }");
                }

                // Runs whether or not the request succeeded, so the host's lines, even partial
                // ones, are still added to logLines.
                this.logLines.addAll(subTasklogLines);
            }
        }
        // List.addAll returns true only when the list changed, so a host with no devices yields
        // false.
        return this.devices.addAll(subTaskResultDevices);
    }
}
