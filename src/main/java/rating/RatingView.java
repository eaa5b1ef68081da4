package rating;

import app.state.StateLiveData;

/**
 * The chat rating's store, as the chat screen and the rating card use it.
 */
public interface RatingView {
    StateLiveData getStateFlow();

    void close();

    void reset();

    /** Sends the rate, the point of the rating's scale the client picked, to the chat server. */
    void rate(String rate);
}
