package my.name.facts.model;

/**
 * The server's facts about a name (VideoList).
 */
public class factsmodel {
    public String facts;
}
