package rating;

import app.state.StateLiveData;

/**
 * The chat rating's store, as the chat screen and the rating card use it.
 */
public interface RatingView {
    StateLiveData getStateFlow();

    void close();

    void reset();
}
