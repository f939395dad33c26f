/*
 * Wraps the shop's HTTP API for an Android app, with one method per endpoint. Each call goes
 * through createRequest, which starts an Ion request on the stored context and adds every header
 * saved in the server headers object from FileStorage. The method then adds its own headers and
 * body, has Gson parse the reply into ApiResponse of a model type through a TypeToken, and
 * delivers the result asynchronously to the caller's FutureCallback. One shared instance lives in
 * a static field, and getInstance refreshes its application context, and its login token in the
 * two-argument form, on every call. Methods chained with withResponse hand the callback an Ion
 * Response, which carries status and headers as well as the parsed body; the rest hand over only
 * the parsed body.
 */
package shop.api;

import app.font.FileStorage;

import app.model.ApiResponse;
import app.model.PageContentModel;
import app.model.ProductCard;
import app.model.SearchFilters;

import app.checkout.model.AddressInfo;
import app.checkout.model.BasketSummary;
import app.checkout.model.CheckoutInfo;
import app.checkout.model.CheckoutResult;
import app.checkout.model.NextStepHolder;
import app.checkout.model.PaymentResponse;
import app.checkout.model.ShippingMethodList;

import app.model2.EventReport;
import app.model2.LoginState;
import app.model2.OrderPage;
import app.model2.StateCode;
import app.model2.StateRecord;
import app.model2.UserProfile;

import app.data.AppUpdateInfo;

import app.catalog.ProductSearch;

import app.order.line.OrderOptions;

import app.menu.NodeGroup;

import catalog.ProductDetails;

import data.catalog.ProductSetWrapper;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.async.future.FutureCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import shop.api.request.OrderListRequest;
import app.util.NumberFormatter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.lorralix.modiseh.entitiy.HeaderServer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class ShopApi {

    /**
     * Shared instance, created lazily by getInstance. It is public and not final, so any code can
     * read or replace it directly.
     */
    public static ShopApi instance;

    /**
     * getInstance always stores an application context here, but the constructors keep whatever
     * context they are given. createRequest and the device and package helpers all read from this
     * field.
     */
    public Context context;

    /**
     * Null until set through the two-argument constructor, the two-argument getInstance or a
     * direct assignment. Only getLoginToken, getProductListByFilter, getSearchDataByFilter and
     * getSearchDataByFilterPerPage read it, and those three request methods send it as the
     * Authorization header.
     */
    public String loginToken;
    /**
     * Cache for GetVersion. Once it holds a non-null value, the package manager is not asked
     * again.
     */
    public String version;
    /**
     * Cache for GetDeviceString, filled on its first call.
     */
    public String deviceString;
    public static final String ImageUrlOld = "https://www.shop.example/";
    public static final String homeFelxipageId="68520105-5903-4D6D-9B72-666AF48435AD";
    /**
     * Ends in '?', so callers can append query parameters straight after it.
     */
    public static final String orderUrl="https://shop.example/profile/mobile/checkout?";
    /**
     * Builds a separate object that does not become the shared instance, and it stores the context
     * exactly as passed.
     */
    public ShopApi(Context context) {
        this.context = context;
    }

    /**
     * The first call creates the shared instance. Later calls only swap in the new application
     * context and keep the existing loginToken, version and deviceString. For example, a call from
     * one Activity and then from another returns the same object, and it holds the application
     * context both times, so the object never keeps an Activity alive.
     */
    public static ShopApi getInstance(Context context) {
        if (instance == null) {
            instance = new ShopApi(context.getApplicationContext());
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Same as the one-argument constructor, but it also sets the token that the
     * Authorization-sending methods read.
     */
    public ShopApi(Context context, String loginToken) {
        this.context = context;
        this.loginToken = loginToken;
    }

    /**
     * Every call overwrites loginToken, even on an existing instance. Passing null therefore
     * clears the token, while a later one-argument getInstance leaves it as it is.
     */
    public static ShopApi getInstance(Context context, String loginToken) {
        if (instance == null) {
            instance = new ShopApi(context.getApplicationContext(), loginToken);
        } else {
            instance.context = context.getApplicationContext();
            instance.loginToken = loginToken;
        }
        return instance;
    }

    /**
     * Builds a readable device name once and caches it. When the model string already contains the
     * manufacturer, only the model is used, so the manufacturer is not repeated. For example,
     * manufacturer "Acme" with model "Acme X1" gives "Acme X1", and with model "X1" it gives "Acme
     * X1". contains is case-sensitive, so the model "acme x1" would give "Acme acme x1".
     */
    public String GetDeviceString() {
        if (deviceString != null)
            return deviceString;
        if (Build.MODEL.contains(Build.MANUFACTURER)) {
            deviceString = Build.MODEL;
        } else {
            deviceString = Build.MANUFACTURER + " " + Build.MODEL;
        }
        return deviceString;
    }

    /**
     * Returns the app's versionName from the package manager and caches it in the version field.
     */
    public String GetVersion() {

        if (version != null)
            return version;
        PackageInfo pInfo;
        // The field is set before the lookup, so a NameNotFoundException leaves "ERROR" both
        // returned and cached, and later calls don't retry. If versionName itself is null, the
        // field ends up null and the next call looks it up again.
        this.version = "ERROR";
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /*********************  Base Component  ************************/

    // Builds a request that carries every header stored in the server headers object.
    public final Builders.Any.B createRequest(String url) {
        // Ion sends a GET for a request without a body and switches to POST once a body or form
        // parameter is set. The endpoint methods below use this to choose the HTTP verb.
        Builders.Any.B request = Ion.with(context).load(url);
        // Each expression builds a new FileStorage and reads the headers object again.
        // getHeaderServerList must not return null here, or the size check throws.
        if (new FileStorage(context).getServerHeadersObject().getHeaderServerList().size() > 0) {

            for (HeaderServer headerServer : new FileStorage(context).getServerHeadersObject().getHeaderServerList()) {
                // addHeader appends rather than replaces, so duplicate keys in the stored list are
                // all sent. setHeader calls made later by the endpoint methods replace any stored
                // header with the same name.
                request.addHeader(headerServer.getKey(), headerServer.getValue());
            }

        }

        return request;
    }

    /*********************  Account  ************************/

    public void getStates(FutureCallback<Response<ApiResponse<List<StateRecord>>>> callback) {

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build ApiResponse holding a List of StateRecord instead of raw maps. Every endpoint
        // method below uses the same pattern. No body is set, so this is a GET.
        TypeToken<ApiResponse<List<StateRecord>>> myTypeToken = new TypeToken<ApiResponse<List<StateRecord>>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/content/states")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The state id is sent as a form body parameter, which makes this a URL-encoded POST.
     */
    public void getCitiesByStateId(String stateId, FutureCallback<Response<ApiResponse<List<StateCode>>>> callback) {
        TypeToken<ApiResponse<List<StateCode>>> myTypeToken = new TypeToken<ApiResponse<List<StateCode>>>() {
        };
        createRequest("https://api.shop.example/api/v1.5//content/cities")
                .setBodyParameter("StateId", stateId)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * user must already be a JSON string; it is sent unchanged as the body. The callback receives
     * a String payload inside ApiResponse.
     */
    public void loginUser(String user, FutureCallback<Response<ApiResponse<String>>> callback) {
        TypeToken<ApiResponse<String>> myTypeToken = new TypeToken<ApiResponse<String>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/login")
                .setHeader("Content-Type", "application/json")
                .setStringBody(user)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Same pattern as loginUser: a caller-built JSON body posted to the register endpoint.
     */
    public void registerUser(String user, FutureCallback<Response<ApiResponse<String>>> callback) {
        TypeToken<ApiResponse<String>> myTypeToken = new TypeToken<ApiResponse<String>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/register")
                .setHeader("Content-Type", "application/json")
                .setStringBody(user)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Content-Type is set but there is no body, so Ion still sends a GET. The result depends only
     * on the stored server headers.
     */
    public void getUserAuthentication(FutureCallback<Response<ApiResponse<LoginState>>> callback) {
        TypeToken<ApiResponse<LoginState>> myTypeToken = new TypeToken<ApiResponse<LoginState>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/user/islogin")
                .setHeader("Content-Type", "application/json")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The email goes as a form parameter, so this is a POST. The reply payload is parsed as a
     * plain Object.
     */
    public void forgotPassword(String email, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5//profile/forgetpassword")
                .setBodyParameter("Email", email)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The user name travels as a UserName header, separate from the JSON body in json.
     */
    public void changePassword(String json, String userName, FutureCallback<Response<ApiResponse<String>>> callback) {
        TypeToken<ApiResponse<String>> myTypeToken = new TypeToken<ApiResponse<String>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/user/resetpassword")
                .setHeader("Content-Type", "application/json")
                .setHeader("UserName", userName)
                .setStringBody(json)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Plain GET. The user it refers to is whatever the stored server headers identify.
     */
    public void getProfile(FutureCallback<Response<ApiResponse<UserProfile>>> callback) {
        TypeToken<ApiResponse<UserProfile>> myTypeToken = new TypeToken<ApiResponse<UserProfile>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Setting an empty string body turns this into a POST with a zero-length body instead of a
     * GET.
     */
    public void logout(FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/logout")
                .setStringBody("")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }



    /**
     * skip becomes the last path segment. For example, id "abc" and skip 20 give
     * ".../productset/abc/20". Without withResponse, the callback gets only the parsed ApiResponse
     * and no HTTP status.
     */
    public void getProductSetById(String modisoId,int skip,FutureCallback<ApiResponse<ProductSetWrapper>> callback){
        TypeToken<ApiResponse<ProductSetWrapper>> myTypeToken = new TypeToken<ApiResponse<ProductSetWrapper>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/productlist/productset/" + modisoId + "/" + String.valueOf(skip))
                .as(myTypeToken)
                .setCallback(callback);
    }






    public String getPackageName() {
        return context.getPackageName();
    }


    /**
     * Returns false when there is no active network, and also when one exists but is not yet
     * connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns the API level as a decimal string, so SDK_INT 29 gives "29".
     */
    public String getOsVersion() {
        String webUrl = "";


        try {
            webUrl = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
        }

        return webUrl;
    }

    /**
     * Reads the ANDROID_ID secure setting through the stored context's content resolver.
     */
    public String getDeviceId() {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return android_id;
    }
    /**
     * Returns a fixed value instead of reading package info the way GetVersion does.
     */
    public String getBuildNumber() {
        return String.valueOf(21);
    }
    /**
     * The key is appended without URL encoding, so callers must pass a value that is already valid
     * in a query string. The empty JSON object body makes this a POST. Object is the target type,
     * so Gson yields generic maps, lists, strings and numbers, not a model class.
     */
    public void getOrderUrl(String key, FutureCallback<Response<Object>> callback) {

        TypeToken<Object> myTypeToken = new TypeToken<Object>() {
        };
        createRequest("https://shop.example/profile/mobile/getcookie?key="+key).setHeader("Content-Type", "application/json")
                .setJsonObjectBody(new JsonObject())
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * versiondata is a caller-built JSON string posted as the body. The reply parses into
     * AppUpdateInfo.
     */
    public void checkVersion(String versiondata, FutureCallback<Response<ApiResponse<AppUpdateInfo>>> callback) {

        TypeToken<ApiResponse<AppUpdateInfo>> myTypeToken = new TypeToken<ApiResponse<AppUpdateInfo>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/apisystem/controlversion")
                .setHeader("Content-Type", "application/json")
                .setStringBody(versiondata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /*********************  menu  ************************/

    public void getCategories(FutureCallback<Response<ApiResponse<NodeGroup>>> callback) {
        // GET that returns the navigation tree as a NodeGroup.
        TypeToken<ApiResponse<NodeGroup>> myTypeToken = new TypeToken<ApiResponse<NodeGroup>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/content/navigations")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }




/* ****************implement Th api*********************** */
    public void getHomeData(String NODEiD,FutureCallback<Response<ApiResponse<PageContentModel>>> callback) {
        // The node id is appended directly as the last path segment of the flexipage URL.
        TypeToken<ApiResponse<PageContentModel>> myTypeToken = new TypeToken<ApiResponse<PageContentModel>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/flexipage/"+NODEiD)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Posts an empty JSON object to the same URL that getProductListByFilter uses, so the server
     * gets a list request with no filter fields.
     */
    public void getProductList(String entityId,FutureCallback<Response<ApiResponse<ProductSearch>>> callback) {
        TypeToken<ApiResponse<ProductSearch>> myTypeToken = new TypeToken<ApiResponse<ProductSearch>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/productlist/list/"+entityId)
                .setHeader("Content-Type", "application/json")
                .setJsonObjectBody(new JsonObject())
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * Differs from getProductList in two ways: the body is the caller's filter JSON, and the login
     * token is sent as Authorization.
     */
    public void getProductListByFilter(String json,String entityId,FutureCallback<Response<ApiResponse<ProductSearch>>> callback) {
        TypeToken<ApiResponse<ProductSearch>> myTypeToken = new TypeToken<ApiResponse<ProductSearch>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/productlist/list/"+entityId)
                .setHeader("Authorization", loginToken)
                .setHeader("Content-Type", "application/json")
                .setStringBody(json)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * The page number is appended as an extra path segment; for example, entity "e1" with page 3
     * gives ".../list/e1/3". The callback gets only the parsed body.
     */
    public void getProductListPerPage(String entityId,final int pageNumber,FutureCallback<ApiResponse<ProductSearch>> callback) {
        TypeToken<ApiResponse<ProductSearch>> myTypeToken = new TypeToken<ApiResponse<ProductSearch>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/productlist/list/"+entityId+"/"+String.valueOf(pageNumber))
                .setHeader("Content-Type", "application/json")
                .setJsonObjectBody(new JsonObject())
                .as(myTypeToken)
                .setCallback(callback);
    }

    /**
     * Paged form of the filter request. Unlike getProductListByFilter, it does not set an
     * Authorization header, so only stored headers go with it.
     */
    public void getProductListPerPageByFilter(String json,String entityId,final int pageNumber,FutureCallback<ApiResponse<ProductSearch>> callback) {
        TypeToken<ApiResponse<ProductSearch>> myTypeToken = new TypeToken<ApiResponse<ProductSearch>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/productlist/list/"+entityId+"/"+String.valueOf(pageNumber))
                .setHeader("Content-Type", "application/json")
                .setStringBody(json)
                .as(myTypeToken)
                .setCallback(callback);
    }
    /**
     * The empty string body makes this a POST to the product details path.
     */
    public void getProductDetailsById(String productId, FutureCallback<Response<ApiResponse<ProductDetails>>> callback) {
        TypeToken<ApiResponse<ProductDetails>> myTypeToken = new TypeToken<ApiResponse<ProductDetails>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/product/details/"+productId)
                .setStringBody("")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /*********************  order  ************************/

    public void getBasketDetails(FutureCallback<Response<ApiResponse<BasketSummary>>> callback) {
        // GET returning the basket contents as a BasketSummary.
        TypeToken<ApiResponse<BasketSummary>> myTypeToken = new TypeToken<ApiResponse<BasketSummary>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/details")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * When onlyinvoice is false, the order type is left at whatever OrderListRequest holds by
     * default.
     */
    public void getOrderList(final boolean onlyinvoice,FutureCallback<Response<ApiResponse<OrderPage>>> callback) {
        TypeToken<ApiResponse<OrderPage>> myTypeToken = new TypeToken<ApiResponse<OrderPage>>() {
        };

        OrderListRequest orderListRequest=new OrderListRequest();
        if (onlyinvoice)
            orderListRequest.setOrderType("Invoice");
        // The request object is serialized with Gson, so its field names become the JSON
        // keys.
        createRequest("https://api.shop.example/api/v1.5/profile/orders/list")
                .setHeader("Content-Type", "application/json")
                .setStringBody(new Gson().toJson(orderListRequest))
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }



    /**
     * Same basket area as getBasketDetails, but the payload is parsed as a generic Object.
     */
    public void getBasketSummary(FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/summary")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Every basket and wishlist mutation below takes a caller-built JSON string and posts it
     * unchanged with a JSON content type.
     */
    public void addToBasket(String productbasketdata, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/addProduct")
                .setHeader("Content-Type", "application/json")
                .setStringBody(productbasketdata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * The callback receives the server's String payload inside ApiResponse.
     */
    public void addPromotionCode(String promotionalcodedata, FutureCallback<Response<ApiResponse<String>>> callback) {
        TypeToken<ApiResponse<String>> myTypeToken = new TypeToken<ApiResponse<String>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/addPromotionCode")
                .setHeader("Content-Type", "application/json")
                .setStringBody(promotionalcodedata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * Same body shape as addPromotionCode, posted to the remove endpoint.
     */
    public void removePromotionCode(String promotionalcodedata, FutureCallback<Response<ApiResponse<String>>> callback) {
        TypeToken<ApiResponse<String>> myTypeToken = new TypeToken<ApiResponse<String>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/removePromotionCode")
                .setHeader("Content-Type", "application/json")
                .setStringBody(promotionalcodedata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * Posts the caller's JSON to the wishlist add endpoint.
     */
    public void addToWishList(String wishlistdata, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/wishlist/add")
                .setHeader("Content-Type", "application/json")
                .setStringBody(wishlistdata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Posts the caller's JSON to the basket remove endpoint.
     */
    public void removeFromBasket(String productbasketdata, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/remove")
                .setHeader("Content-Type", "application/json")
                .setStringBody(productbasketdata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The parameter name says basket data, but the JSON is posted to the wishlist remove endpoint.
     */
    public void removeFromWishList(String productbasketdata, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/wishlist/remove")
                .setHeader("Content-Type", "application/json")
                .setStringBody(productbasketdata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The wishlist is parsed into the same BasketSummary type that getBasketDetails uses.
     */
    public void getWishList(FutureCallback<Response<ApiResponse<BasketSummary>>> callback) {
        TypeToken<ApiResponse<BasketSummary>> myTypeToken = new TypeToken<ApiResponse<BasketSummary>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/wishlist")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Posts the caller's basket JSON to the update endpoint.
     */
    public void updateBasket(String basketsummary, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/update")
                .setHeader("Content-Type", "application/json")
                .setStringBody(basketsummary)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * The empty JSON object body only serves to make this a POST. The server decides what is
     * cleared.
     */
    public void clearBasket(FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/basket/clear")
                .setJsonObjectBody(new JsonObject())
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * GET despite the Content-Type header, since no body is attached.
     */
    public void getAddressess(FutureCallback<Response<ApiResponse<AddressInfo>>> callback) {
        TypeToken<ApiResponse<AddressInfo>> myTypeToken = new TypeToken<ApiResponse<AddressInfo>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/addresses")
                .setHeader("Content-Type", "application/json")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Posts caller-built address JSON.
     */
    public void addShippingAddress(String shippingdata, FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/addaddress")
                .setHeader("Content-Type", "application/json")
                .setStringBody(shippingdata)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * GET for the available shipping methods.
     */
    public void getShippingAddressMethod(FutureCallback<Response<ApiResponse<ShippingMethodList>>> callback) {
        TypeToken<ApiResponse<ShippingMethodList>> myTypeToken = new TypeToken<ApiResponse<ShippingMethodList>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/shippingmethods")
                .setHeader("Content-Type", "application/json")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The chosen code is sent as the form field methodId, a URL-encoded POST.
     */
    public void setShippingMethod(final String shippingMethodCode,FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/setshippingmethods")
                .setBodyParameter("methodId", shippingMethodCode)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Same URL as setPaymentMethod. This one has no body and goes as a GET, while setPaymentMethod
     * adds form fields and goes as a POST.
     */
    public void getPaymentMethods(FutureCallback<Response<ApiResponse<CheckoutInfo>>> callback){
        TypeToken<ApiResponse<CheckoutInfo>> myTypeToken = new TypeToken<ApiResponse<CheckoutInfo>>(){};
        createRequest("https://api.shop.example/api/v1.5/checkout/paymentmethods")
                .setHeader("Content-Type", "application/json")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The two values are sent as URL-encoded form fields, and the reply parses into
     * PaymentResponse.
     */
    public void setPaymentMethod(final String paymentMethodCode, final String cellularNumber, FutureCallback<Response<ApiResponse<PaymentResponse>>> callback) {
        TypeToken<ApiResponse<PaymentResponse>> myTypeToken = new TypeToken<ApiResponse<PaymentResponse>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/paymentmethods")
                .setBodyParameter("methodId", paymentMethodCode)
                .setBodyParameter("DesiredDeliveryDate", cellularNumber)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * GET whose reply, a NextStepHolder, is parsed for the caller.
     */
    public void getNextStep(FutureCallback<Response<ApiResponse<NextStepHolder>>> callback) {
        TypeToken<ApiResponse<NextStepHolder>> myTypeToken = new TypeToken<ApiResponse<NextStepHolder>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/nextstep")
                .setHeader("Content-Type", "application/json")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * The order id is appended directly to the path, and with no body the request is a GET.
     */
    public void finalizeOrder(String orderId,FutureCallback<Response<ApiResponse<CheckoutResult>>> callback) {
        TypeToken<ApiResponse<CheckoutResult>> myTypeToken = new TypeToken<ApiResponse<CheckoutResult>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/checkout/finalizeorder/"+orderId)
                .setHeader("Content-Type", "application/json")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * trim applies to the whole URL, so only whitespace at the outer ends is removed. For example,
     * " abc " gives ".../externalLink/ abc", because the leading space sits inside the string and
     * stays.
     */
    public void getExternalUrlPage(String externalLink , FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest(("https://api.shop.example/api/v1.5/externalLink/" + externalLink).trim())
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * Sends a multipart POST with the id as a text part and the file as the attachment part.
     */
    public void returnOrder(final String uuid, final File file,FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/order/setreturnorder")
                .setMultipartParameter("retunedOrder",uuid)
                .setMultipartFile("attachment",file)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * Both ids are concatenated into the query string without URL encoding.
     */
    public void getReturnReasonsById(final String orderId,final String originalOrderId,FutureCallback<Response<ApiResponse<Object>>> callback) {
        TypeToken<ApiResponse<Object>> myTypeToken = new TypeToken<ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/order/getreturnorder?orderId="+orderId+"&OriginalOrderId="+originalOrderId)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * Same query construction as getReturnReasonsById, but the reply parses into OrderOptions.
     */
    public void getOrderDetailsById(final String orderId,final String originalOrderId ,FutureCallback<Response<ApiResponse<OrderOptions>>> callback) {
        TypeToken<ApiResponse<OrderOptions>> myTypeToken = new TypeToken<ApiResponse<OrderOptions>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/order/details?orderId="+orderId+"&OriginalOrderId="+originalOrderId)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * All metadata goes in request headers, and only the file goes in the multipart body, under an
     * empty part name. The duration is converted to text, so 12 gives the header value "12".
     */
    public void sendVoiceRequest(final File file,final int duration,String name,String madicalCode,String lat,String lng,String address,FutureCallback<Response<ApiResponse<String>>> callback){
        TypeToken<ApiResponse<String>> myTypeToken = new TypeToken<ApiResponse<String>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/sendvoice")
                .setHeader("name",name)
                .setHeader("index",""+duration)
                .setHeader("id",madicalCode)
                .setHeader("lat",lat)
                .setHeader("long",lng)
                .setHeader("description",address)
                .setMultipartFile("",file)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * GET returning an EventReport.
     */
    public void getModisoDetails(FutureCallback<Response<ApiResponse<EventReport>>> callback) {
        TypeToken<ApiResponse<EventReport>> myTypeToken = new TypeToken<ApiResponse<EventReport>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/modiso/list")
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }
    /**
     * The search text is converted by NumberFormatter.getBase64String before it is placed in the
     * path. If that throws UnsupportedEncodingException, url stays null, no request is sent, and
     * the callback is never invoked, so callers must not wait on it. The empty JSON object body
     * makes the request a POST.
     */
    public void getSearchData(String defaultsearch,FutureCallback<Response<ApiResponse<SearchFilters>>> callback) {
        TypeToken<ApiResponse<SearchFilters>> myTypeToken = new TypeToken<ApiResponse<SearchFilters>>() {
        };
        String url=null;
        try {
            url= "https://api.shop.example/api/v1.5/productlist/search/" + new NumberFormatter().getBase64String(defaultsearch);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(url!=null)
            createRequest(url)
                    .setHeader("Content-Type", "application/json")
                    .setJsonObjectBody(new JsonObject())
                    .as(myTypeToken)
                    .withResponse()
                    .setCallback(callback);
    }
    /**
     * Note the argument order: filter comes first here, while getSearchDataByFilterPerPage takes
     * the search text first. The filter JSON is the body, and the login token is sent as
     * Authorization.
     */
    public void getSearchDataByFilter(String filter,String defaultsearch,FutureCallback<ApiResponse<SearchFilters>> callback) {
        TypeToken<ApiResponse<SearchFilters>> myTypeToken = new TypeToken<ApiResponse<SearchFilters>>() {
        };
        String url=null;
        try {
            url= "https://api.shop.example/api/v1.5/productlist/search/" + new NumberFormatter().getBase64String(defaultsearch);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(url!=null)
            createRequest(url)
                    .setHeader("Authorization", loginToken)
                    .setHeader("Content-Type", "application/json")
                    .setStringBody(filter)
                    .as(myTypeToken)
                    .setCallback(callback);
    }
    /**
     * The page is appended after the converted search text, so "shoes" with page 2 yields
     * ".../search/<converted>/2".
     */
    public void getSearchDataPerPage(String defaultsearch,final int page,FutureCallback<ApiResponse<SearchFilters>> callback) {
        TypeToken<ApiResponse<SearchFilters>> myTypeToken = new TypeToken<ApiResponse<SearchFilters>>() {
        };
        String url=null;
        try {
            url= "https://api.shop.example/api/v1.5/productlist/search/" + new NumberFormatter().getBase64String(defaultsearch)+"/"+String.valueOf(page);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(url!=null)
            createRequest(url)
                    .setHeader("Content-Type", "application/json")
                    .setJsonObjectBody(new JsonObject())
                    .as(myTypeToken)
                    .setCallback(callback);
    }
    /**
     * Same as getSearchDataByFilter plus the page segment, with the same silent skip when
     * conversion fails.
     */
    public void getSearchDataByFilterPerPage(String defaultsearch,String filter,final int page,FutureCallback<ApiResponse<SearchFilters>> callback) {
        TypeToken<ApiResponse<SearchFilters>> myTypeToken = new TypeToken<ApiResponse<SearchFilters>>() {
        };
        String url=null;
        try {
            url= "https://api.shop.example/api/v1.5/productlist/search/" + new NumberFormatter().getBase64String(defaultsearch)+"/"+String.valueOf(page);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(url!=null)
            createRequest(url)
                    .setHeader("Authorization", loginToken)
                    .setHeader("Content-Type", "application/json")
                    .setStringBody(filter)
                    .as(myTypeToken)
                    .setCallback(callback);
    }
    /**
     * Suggestion lookup over GET. The reply is a list of ProductCard, and the same null-URL rule
     * means no callback when conversion fails.
     */
    public void search(String query,FutureCallback<Response<ApiResponse<List<ProductCard>>>> callback) {
        TypeToken<ApiResponse<List<ProductCard>>> myTypeToken = new TypeToken<ApiResponse<List<ProductCard>>>() {
        };
        String url=null;
        try {
            url= "https://api.shop.example/api/v1.5/productlist/searchsuggestions/" + new NumberFormatter().getBase64String(query);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if(url!=null)
            createRequest(url)
                .as(myTypeToken)
                .withResponse()
                .setCallback(callback);
    }

    /**
     * The fully qualified name refers to the same app.model.ApiResponse that is imported above.
     * There is no withResponse, so the callback gets no HTTP status.
     */
    public void updateProfile(String editPorfileSetting, FutureCallback<app.model.ApiResponse<Object>> callback) {
        TypeToken<app.model.ApiResponse<Object>> myTypeToken = new TypeToken<app.model.ApiResponse<Object>>() {
        };
        createRequest("https://api.shop.example/api/v1.5/profile/update")
                .setHeader("Content-Type", "application/json")
                .setStringBody(editPorfileSetting)
                .as(myTypeToken)
                .setCallback(callback);
    }
}
