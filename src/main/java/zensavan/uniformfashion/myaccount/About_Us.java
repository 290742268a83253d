/*
 * Shows a screen with a toolbar and one text view, then fetches about-us text from the server into
 * that view. onCreate sets up the toolbar, finds the text view and only then calls getaboutus. The
 * request runs asynchronously; its callback either fills the view or shows a message. The request
 * is repeated on every onCreate and nothing is cached.
 */
package zensavan.uniformfashion.myaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.GetAboutUs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class About_Us extends AppCompatActivity {

    private TextView subtitle;
    private String TAG = "aboutus";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(getString(R.string.aboutus));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the toolbar's navigation icon takes the same path as the system back button.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
         // The view is looked up before getaboutus starts, because the response callback writes to
         // it.
         subtitle = (TextView)findViewById(R.id.subtitle);
        getaboutus();
    }

    public void getaboutus()
    {
       ServiceWrapper service = new ServiceWrapper(null);
         Call<GetAboutUs> call = service.getAboutUscall("1234");
        call.enqueue(new Callback<GetAboutUs>() {
            @Override
            public void onResponse(Call<GetAboutUs> call, Response<GetAboutUs> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Status 1 carries the text to show and status 2 a message for the user.
                        // Any other status leaves the view unchanged and shows nothing.
                        if(response.body().getStatus()==1) {
                            subtitle.setText(response.body().getInformation());
                        }
                        else if(response.body().getStatus()==2)
                        {
                            AppUtilits.displayMessage(About_Us.this,response.body().getMsg());
                        }
                    }
                }
                catch (Exception e)
                {
                    // An exception while reading the body is only logged; the user sees nothing.
                    Log.e(TAG, " error " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetAboutUs> call, Throwable t) {
                // Retrofit calls this when no response arrived, such as on a network error. An
                // HTTP error response goes to onResponse instead, where the isSuccessful check
                // drops it silently.
                AppUtilits.displayMessage(About_Us.this,"Unable to Get Information. Please Try Again.");
            }
        });
    }
}
