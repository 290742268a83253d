package zensavan.uniformfashion.cart;

import android.support.v7.app.AppCompatActivity;

/** A screen that these sources only open; its content is not part of them. */
public class PlaceOrderActivity extends AppCompatActivity {
}
