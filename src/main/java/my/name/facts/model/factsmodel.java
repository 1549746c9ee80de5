/*
 * Holds the facts text of one getFacts reply.
 */
package my.name.facts.model;

/**
 * The server's facts about a name (getFacts).
 */
public class factsmodel {
    public String facts;
}
