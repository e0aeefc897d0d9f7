/*
 * Runs the game's store screen, where the premium pack and the money and day packs are bought
 * through billing, and two buttons are paid for by watching an interstitial ad. onCreateView
 * builds the binding by hand from required child views, sets up and connects the billing
 * connector, and queues a consent information update. It calls initializeAds only when the stored
 * consent status is 1 or 3. initializeAds starts the ads SDK and loads an ad whose callback shows
 * the two ad buttons. showAd hides them again and shows the held ad. onDestroyView drops the
 * binding and ends the billing connection.
 */
package com.valvirex.druglordmafiaempire.ui.premium

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import callbacks.BillingCallback
import callbacks.ConsentGatheringCallback
import callbacks.InitializationCallback
import ui.dialog.ActionClickListener
import ui.dialog.ActionButtonClickListener
import ui.dialog.ButtonClickListener
import ui.dialog.MenuClickListener
import ui.dialog.DialogActionClickListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.a60
import com.google.android.gms.internal.ads.bp
import com.google.android.gms.internal.ads.fx
import com.google.android.gms.internal.ads.i60
import com.google.android.gms.internal.ads.nn
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import app.listeners.ClickHandler
import app.listeners.ConsentFormCallbacks
import app.listeners.ConsentManager
import app.listeners.DialogClickListener
import app.listeners.DialogButtonClickListener
import app.listeners.NavigationClickListener
import app.data.AppFlags
import consentflow.ConsentFormLoader
import com.valvirex.druglordmafiaempire.databinding.FragmentPremiumBinding
import app.gamedata.SecurePreferences
import k3.r_2
import k3.s2_2
import k3.t2_2
import k3.u2_2
import k3.v2_2
import billing.BillingConnector
import adconfig.AdConfig
import listeners.ViewClickListener
import rewards.AdRewardListener
import adconfig.AdConfigHolder
import z4.h1_2
import java.util.concurrent.atomic.AtomicBoolean

class PremiumFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the ad-load callback checks it for null
     * because it can run after the view is gone, while showAd and the click setup use it with !!
     * and assume a live view.
     */
    var binding: FragmentPremiumBinding? = null
    /**
     * Holds at most one loaded ad and outlives the view, so a later view of this screen can reuse
     * it; it is cleared on load failure, show failure or dismissal, and loadInterstitialAd
     * requests a new ad only while it is null.
     */
    var interstitialAd: v3.b_2? = null
    /**
     * Assigned in onCreateView; onDestroyView reads it, so a view must have been created before
     * the view is destroyed or the lateinit access throws.
     */
    lateinit var billingConnector: BillingConnector
    lateinit var billingManager: SecurePreferences
    lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * Per fragment instance: getAndSet lets only the first call on this instance run the body,
     * even when several views of the screen find a matching consent status.
     */
    val initStarted = AtomicBoolean(false)
    val productIds = ArrayList<String>()
    val subscriptionIds = ArrayList<String>()
    var pendingProductId: String? = null

    fun initializeAds() {
        // Later calls return here before loadInterstitialAd, so they neither restart the SDK nor
        // request another ad; after an ad has been shown, the dismissal callback in showAd asks
        // for the next one.
        if (initStarted.getAndSet(true)) return

        val context = requireContext()
        val initializationListener = InitializationCallback()
        val settingManager = v2_2.c()

        // Only the first caller starts the SDK; later callers just queue their listener
        var shouldInitialize = false
        // All three branches run under the lock on a, so at most one caller finds both c and d
        // false and sets c; shouldInitialize carries that result out, and the start-up runs under
        // the separate lock e.
        synchronized(settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initializationListener)
            } else if (!settingManager.d) {
                settingManager.c = true
                settingManager.b.add(initializationListener)
                shouldInitialize = true
            } else {
                settingManager.b()
            }
        }

        if (shouldInitialize) {
            synchronized(settingManager.e) {
                // A RemoteException from any of these three calls is logged and swallowed, and
                // start-up continues with nn.a and the thread choice below.
                try {
                    settingManager.a(context)
                    settingManager.f.r4(u2_2(settingManager))
                    settingManager.f.B1(fx())
                } catch (exception: RemoteException) {
                    i60.h("MobileAdsSettingManager initialization failed", exception)
                }
                nn.a(context)
                // Both background paths also need r_2.d.c.a(nn.J9) to be true; the first passing
                // check sends the work to a60.a or a60.b, and when neither passes settingManager.e
                // runs on the calling thread while lock e is still held.
                if ((bp.a.d() as Boolean) && (r_2.d.c.a(nn.J9) as Boolean)) {
                    i60.b("Initializing on bg thread")
                    a60.a.execute(s2_2(settingManager, context))
                } else if ((bp.b.d() as Boolean) && (r_2.d.c.a(nn.J9) as Boolean)) {
                    a60.b.execute(t2_2(settingManager, context))
                } else {
                    i60.b("Initializing on calling thread")
                    settingManager.e(context)
                }
            }
        }

        // Preload the ad
        loadInterstitialAd()
    }

    /**
     * Nothing marks a request as pending, so a second call before the first result arrives sends
     * another request, and whichever onAdLoaded runs last sets the field.
     */
    fun loadInterstitialAd() {
        if (interstitialAd == null) {

            val adRequest = AdRequest.Builder().build()
            v3.b_2.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,

                object : a7.c_2() {
                    override fun onAdLoaded(ad: v3.b_2) {
                        interstitialAd = ad
                        // A view left before the ad came has no buttons; the next view of this
                        // screen shows them for the ad held here.
                        if (binding == null) return

                        // The price labels double as status text here; showAd overwrites them with
                        // "Ad is loading!" and hides the buttons again.
                        binding!!.tv10KMoneyPrice.text = "Ad was loaded"
                        binding!!.btn10KMoneyBuy.visibility = View.VISIBLE

                        binding!!.tv5DaysPrice.text = "Ad was loaded"
                        binding!!.btn5DaysBuy.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // The buttons keep whatever state they had and no retry is scheduled, so
                        // another ad is requested only by a later call to loadInterstitialAd.
                        interstitialAd = null
                    }
                })
        }
    }

    /**
     * Needs a live view and a MainActivity host: binding!! throws after onDestroyView, and the
     * cast on the next line throws ClassCastException for any other context.
     */
    fun showAd() {

        val listener = context as MainActivity
        // Hiding both buttons before the ad appears keeps a second tap from showing the same ad;
        // onAdLoaded of a later load shows them again.
        binding!!.btn10KMoneyBuy.visibility = View.INVISIBLE
        binding!!.tv10KMoneyPrice.text = "Ad is loading!"

        binding!!.btn5DaysBuy.visibility = View.INVISIBLE
        binding!!.tv5DaysPrice.text = "Ad is loading!"


        // With no ad held, both safe calls are skipped and the buttons stay hidden with the
        // loading text until a load succeeds.
        interstitialAd?.setFullScreenContentCallback(
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the field first lets loadInterstitialAd, which only runs while the
                    // field is null, request a replacement.
                    interstitialAd = null

                    val consentInfo = googleMobileAdsConsentManager.consentInformation
                    val isRequested = synchronized(consentInfo.c) { consentInfo.d }
                    // Reads the status as onCreateView does: 0 if no update was requested,
                    // otherwise the saved consent_status, itself 0 when absent; for example a
                    // saved 2 gives no reload, so the two buttons stay hidden for the rest of this
                    // view.
                    val consentStatus = if (!isRequested) 0 else consentInfo.a.b.getInt("consent_status", 0)

                    if (consentStatus == 1 || consentStatus == 3) {
                        loadInterstitialAd()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    // No reload happens on this path; the buttons stay hidden until something else
                    // calls loadInterstitialAd.
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {}
            })
        interstitialAd?.show(requireActivity(), AdRewardListener(this, listener))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_premium, container, false)

        // Looks up a required child view and fails on the first one that is missing
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup runs, even those whose result is dropped, so a layout lacking any of these
        // ids fails here while the view is inflated and not later on first use.
        val btn100DaysBuy: ImageView = findRequired(R.id.btn100DaysBuy)
        val btn100KMoneyBuy: ImageView = findRequired(R.id.btn100KMoneyBuy)
        val btn100MMoneyBuy: ImageView = findRequired(R.id.btn100MMoneyBuy)
        val btn10KMoneyBuy: ImageView = findRequired(R.id.btn10KMoneyBuy)
        val btn10MMoneyBuy: ImageView = findRequired(R.id.btn10MMoneyBuy)
        val btn1MMoneyBuy: ImageView = findRequired(R.id.btn1MMoneyBuy)
        val btn200DaysBuy: ImageView = findRequired(R.id.btn200DaysBuy)
        val btn500KMoneyBuy: ImageView = findRequired(R.id.btn500KMoneyBuy)
        val btn50DaysBuy: ImageView = findRequired(R.id.btn50DaysBuy)
        val btn5DaysBuy: ImageView = findRequired(R.id.btn5DaysBuy)
        val btnPremiumBuy: ImageView = findRequired(R.id.btnPremiumBuy)
        val divider: View = findRequired(R.id.divider)
        val divider1: View = findRequired(R.id.divider1)
        val divider10: View = findRequired(R.id.divider10)
        val divider2: View = findRequired(R.id.divider2)
        val divider3: View = findRequired(R.id.divider3)
        val divider4: View = findRequired(R.id.divider4)
        val divider5: View = findRequired(R.id.divider5)
        val divider6: View = findRequired(R.id.divider6)
        val divider7: View = findRequired(R.id.divider7)
        val divider8: View = findRequired(R.id.divider8)
        val divider9: View = findRequired(R.id.divider9)
        findRequired<Guideline>(R.id.guidelineBottom)
        findRequired<Guideline>(R.id.guidelineLeft)
        findRequired<Guideline>(R.id.guidelineRight)
        findRequired<Guideline>(R.id.guidelineTop)
        findRequired<ImageView>(R.id.imagePremium)
        val layoutPremium: ConstraintLayout = findRequired(R.id.layoutPremium)
        findRequired<TextView>(R.id.tv100Days)
        findRequired<TextView>(R.id.tv100DaysInfo)
        val tv100DaysPrice: TextView = findRequired(R.id.tv100DaysPrice)
        findRequired<TextView>(R.id.tv100KInfo)
        findRequired<TextView>(R.id.tv100KMoney)
        val tv100KMoneyPrice: TextView = findRequired(R.id.tv100KMoneyPrice)
        findRequired<TextView>(R.id.tv100MInfo)
        findRequired<TextView>(R.id.tv100MMoney)
        val tv100MMoneyPrice: TextView = findRequired(R.id.tv100MMoneyPrice)
        findRequired<TextView>(R.id.tv10KMoney)
        findRequired<TextView>(R.id.tv10KMoneyInfo)
        val tv10KMoneyPrice: TextView = findRequired(R.id.tv10KMoneyPrice)
        findRequired<TextView>(R.id.tv10MInfo)
        findRequired<TextView>(R.id.tv10MMoney)
        val tv10MMoneyPrice: TextView = findRequired(R.id.tv10MMoneyPrice)
        findRequired<TextView>(R.id.tv1MInfo)
        findRequired<TextView>(R.id.tv1MMoney)
        val tv1MMoneyPrice: TextView = findRequired(R.id.tv1MMoneyPrice)
        findRequired<TextView>(R.id.tv200Days)
        findRequired<TextView>(R.id.tv200DaysInfo)
        val tv200DaysPrice: TextView = findRequired(R.id.tv200DaysPrice)
        findRequired<TextView>(R.id.tv500KInfo)
        findRequired<TextView>(R.id.tv500KMoney)
        val tv500KMoneyPrice: TextView = findRequired(R.id.tv500KMoneyPrice)
        findRequired<TextView>(R.id.tv50Days)
        findRequired<TextView>(R.id.tv50DaysInfo)
        val tv50DaysPrice: TextView = findRequired(R.id.tv50DaysPrice)
        findRequired<TextView>(R.id.tv5Days)
        findRequired<TextView>(R.id.tv5DaysInfo)
        val tv5DaysPrice: TextView = findRequired(R.id.tv5DaysPrice)
        findRequired<TextView>(R.id.tvPremium)
        val tvPremiumBenefits: TextView = findRequired(R.id.tvPremiumBenefits)
        findRequired<TextView>(R.id.tvPremiumBenefitsMain)
        val tvPremiumPrice: TextView = findRequired(R.id.tvPremiumPrice)

        // Only the root, the buy buttons, dividers, layoutPremium and the price and benefit labels
        // are passed on; the guidelines, image and title labels are checked above but not kept.
        binding = FragmentPremiumBinding(
            view as ConstraintLayout,
            btn100DaysBuy,
            btn100KMoneyBuy,
            btn100MMoneyBuy,
            btn10KMoneyBuy,
            btn10MMoneyBuy,
            btn1MMoneyBuy,
            btn200DaysBuy,
            btn500KMoneyBuy,
            btn50DaysBuy,
            btn5DaysBuy,
            btnPremiumBuy,
            divider,
            divider1,
            divider10,
            divider2,
            divider3,
            divider4,
            divider5,
            divider6,
            divider7,
            divider8,
            divider9,
            layoutPremium,
            tv100DaysPrice,
            tv100KMoneyPrice,
            tv100MMoneyPrice,
            tv10KMoneyPrice,
            tv10MMoneyPrice,
            tv1MMoneyPrice,
            tv200DaysPrice,
            tv500KMoneyPrice,
            tv50DaysPrice,
            tv5DaysPrice,
            tvPremiumBenefits,
            tvPremiumPrice
        )

        billingManager = SecurePreferences(requireContext())

        // Five money ids and three day ids go in the consumable list and the premium id alone in
        // the non-consumable list; the 10K money and 5 days packs have no id in either list
        // because their buttons are served by ads.
        val consumableIds = ArrayList<String>().apply {
            add(AppFlags.defaults.money100K)
            add(AppFlags.defaults.money500K)
            add(AppFlags.defaults.money1M)
            add(AppFlags.defaults.money10M)
            add(AppFlags.defaults.money100M)

            add(AppFlags.defaults.days50)
            add(AppFlags.defaults.days100)
            add(AppFlags.defaults.days200)
        }

        val nonConsumableIds = ArrayList<String>().apply { add(AppFlags.defaults.premiumID) }

        // Each view builds its own connector; ids and auto options are set before connect(), and
        // the field is assigned before the listener so onDestroyView finds this connector.
        val connector = BillingConnector(requireContext(), AppFlags.defaults.licenseKey)
        connector.setNonConsumableIds(nonConsumableIds)
        connector.setConsumableIds(consumableIds)
        connector.autoAcknowledge()
        connector.autoConsume()
        connector.enableLogging()
        connector.connect()
        billingConnector = connector
        connector.setBillingEventListener(BillingCallback(this))

        // These stay hidden until loadInterstitialAd reports a loaded ad, unless an earlier view
        // of this screen already holds one.
        if (interstitialAd == null) {
            binding!!.btn10KMoneyBuy.visibility = View.INVISIBLE
            binding!!.btn5DaysBuy.visibility = View.INVISIBLE
        } else {
            binding!!.tv10KMoneyPrice.text = "Ad was loaded"
            binding!!.tv5DaysPrice.text = "Ad was loaded"
        }

        // Shared consent manager instance, created once
        val context = requireContext()
        // Double-checked: the instance is read again inside the lock, so two views created at the
        // same time still end up sharing one manager.
        googleMobileAdsConsentManager = ConsentManager.instance ?: synchronized(ConsentManager.instanceLock) {
            ConsentManager.instance ?: ConsentManager(context).also { ConsentManager.instance = it }
        }

        // Request a consent information update and show the form if required
        val activity = requireActivity()
        val consentListener = ConsentGatheringCallback(this)
        val debugSettingsBuilder = AdConfig.AdConfigBuilder(activity)
        debugSettingsBuilder.testDeviceIds.add("TEST-DEVICE-HASHED-ID")
        val debugSettings = debugSettingsBuilder.build()
        val parametersBuilder = AdConfigHolder.AdConfigHolderBuilder()
        parametersBuilder.config = debugSettings
        val parameters = AdConfigHolder(parametersBuilder)
        val consentInformation = googleMobileAdsConsentManager.consentInformation
        val onUpdateSuccess = ConsentFormLoader(activity, consentListener)
        val onUpdateFailure = ConsentFormCallbacks(consentListener)
        // The flag is set before the update is queued, so the status read just below already
        // returns the saved consent_status, not 0, even while the update is still running.
        synchronized(consentInformation.c) {
            consentInformation.d = true
        }
        val loader = consentInformation.b
        // The update runs on the loader's executor; on success it goes to ConsentFormLoader and on
        // failure to ConsentFormCallbacks, both built around the same consentListener made from
        // this fragment.
        loader.c.execute(h1_2(loader, activity, parameters, onUpdateSuccess, onUpdateFailure))

        val consentInfo = googleMobileAdsConsentManager.consentInformation
        val isRequested = synchronized(consentInfo.c) { consentInfo.d }
        val consentStatus = if (!isRequested) 0 else consentInfo.a.b.getInt("consent_status", 0)

        // When neither 1 nor 3 is stored, ads are not started here and the two ad buttons stay
        // hidden as set above.
        if (consentStatus == 1 || consentStatus == 3) {
            initializeAds()
        }

        binding!!.tvPremiumBenefits.text = "150 starting days\n" + "100K starting money\n" + "2 premium property\n" + "5 premium business\n" + "5 premium drug lab\n" + "1 premium weapon\n" + "Half weapon price\n" +
            "Double weapon damage\n" + "10% bank deposit interest\n" + "Loan rate reduced by 50%\n" + "Hospital cost reduced by 50%\n" +
            "+10% to all shipper success rate\n" + "Shipping cost reduced by 50%\n" + "*After a successful purchase, a new game will start!\n" +
            "*The premium applies to all new games!\n" + "*You won't lose it if you start a new game!"

        // Each buy button gets its own listener, built with an int and this fragment so that it
        // can call back into this screen.
        binding!!.btnPremiumBuy.setOnClickListener(
            MenuClickListener
                (6, this))
        binding!!.btn100KMoneyBuy.setOnClickListener(ActionButtonClickListener(5, this))
        binding!!.btn500KMoneyBuy.setOnClickListener(DialogClickListener(6, this))
        binding!!.btn1MMoneyBuy.setOnClickListener(DialogButtonClickListener(4, this))
        binding!!.btn10MMoneyBuy.setOnClickListener(DialogActionClickListener(3,
            this))
        binding!!.btn100MMoneyBuy.setOnClickListener(ClickHandler(4,
            this))

        binding!!.btn50DaysBuy.setOnClickListener(NavigationClickListener(5,
            this))
        binding!!.btn100DaysBuy.setOnClickListener(ActionClickListener(4,
            this))
        binding!!.btn200DaysBuy.setOnClickListener(ViewClickListener(6,
            this))
        // btn10KMoneyBuy and btn5DaysBuy are the two ad buttons whose visibility follows the held
        // ad.
        binding!!.btn10KMoneyBuy.setOnClickListener(ButtonClickListener(3,
            this))
        binding!!.btn5DaysBuy.setOnClickListener(app.ui.clicks.MenuClickListener

                (6, this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding before anything else makes a late onAdLoaded return early instead
        // of writing to views of a destroyed hierarchy.
        binding = null
        val connector = this@PremiumFragment.billingConnector
        val billingClient = connector.billingClient
        // The connection is ended only when a client exists and reports ready; otherwise the
        // connector is left as it is and the next onCreateView builds a new one.
        if (billingClient != null && billingClient.isReady) {
            connector.log("BillingConnector instance release: ending connection...")
            connector.billingClient.endConnection()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back finishes the whole activity instead of leaving this fragment; registering with this
        // fragment as owner removes the callback when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
