/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package my.name.facts;

public interface ItemMarker {
}
