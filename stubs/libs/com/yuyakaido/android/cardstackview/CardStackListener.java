// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here
// serves: what a card stack reports while its top card is dragged, swiped away, brought back
// (rewound) or let go (canceled), and when a card becomes or stops being the top card. Java, so
// that implementers may take the arguments as nullable or not.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    /** ratio runs from 0 (in place) to 1 (far enough to be swiped away). */
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
