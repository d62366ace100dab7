package anetwork.channel;

/**
 * Network marker interface.
 */
public interface NetworkMarker {

}
