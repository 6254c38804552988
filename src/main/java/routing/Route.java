package routing;

/** A route kept in a MultiHandler's route set. */
public class Route {
}
