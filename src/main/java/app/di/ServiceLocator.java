/*
 * Builds and caches the app's repositories, interactors, Json serializers and coroutine
 * dispatchers behind one process-wide object. Each service sits in a static Kotlin Lazy whose
 * initializer is a private static create method. That method reaches other services through the
 * public getters on instance, so the first call to a getter builds the chain of dependencies it
 * needs, and later calls return the cached object. Platform pieces such as DB adapters, key-value
 * storage and the application context come from AppInstance, AppComponents and TermiusApplication.
 * Services that talk to the server pair one of two REST client factories with a shared one-thread
 * IO dispatcher.
 */
package app.di;

import com.crystalnix.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.crystalnix.termius.libtermius.wrappers.SessionLogAnalyticsInteractor;
import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.repo.InAppNotificationsApiRepository;
import com.server.auditor.ssh.client.app.repo.KeyValueRepository;
import com.server.auditor.ssh.client.billing.BillingApi;
import com.server.auditor.ssh.client.billing.BillingInteractor;
import com.server.auditor.ssh.client.billing.BillingState;
import com.server.auditor.ssh.client.fragments.hostngroups.SyncConfig;
import com.server.auditor.ssh.client.help.HelpInteractor;
import com.server.auditor.ssh.client.interactors.ContextHelper;
import com.server.auditor.ssh.client.interactors.DatabaseEntityRepository;
import com.server.auditor.ssh.client.interactors.SettingsInteractor;
import com.server.auditor.ssh.client.interactors.StorageInteractor;
import com.server.auditor.ssh.client.interactors.SyncInteractor;
import com.server.auditor.ssh.client.interactors.survey.CustomerSurveyCachedDataInteractor;
import com.server.auditor.ssh.client.interactors.survey.SurveyFlowInteractor;
import com.server.auditor.ssh.client.interactors.survey.SurveyHelper;
import com.server.auditor.ssh.client.interactors.survey.SurveyInteractor;
import com.server.auditor.ssh.client.navigation.SessionManagerImpl;
import com.server.auditor.ssh.client.repositories.auth.AuthRepository;
import com.server.auditor.ssh.client.repositories.auth.AuthSyncApi;
import com.server.auditor.ssh.client.repositories.auth.DevicePasswordRecoveryApiRepo;
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;
import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import data.AnalyticsLogger;
import data.CompletionRepository;
import data.CryptoProviderFactory;
import data.CryptoSerializer;
import data.CryptoStorageHelper;
import data.DeviceRepository;
import data.EntityRepository;
import data.HostApi;
import data.KeyValueHelper;
import data.KeyValueStore;
import data.SettingsRepository;
import data.SettingsSerializer;
import data.SharedCredentialStore;
import data.SshCredentialRepository;
import data.SyncClient;
import data.SyncHelperAdapter;
import data.UserAuthStore;

import java.util.concurrent.Executors;

import features.AccountInteractor;
import features.PasswordRepository;
import features.ProfileInteractor;
import features.PurchaseInteractor;
import features.SyncCoordinatorImpl;
import features.SyncDataFacade;

import device.DeviceHelperRepository;

import session.SessionCounter;

import core.AccountApi;
import core.AnalyticsRepository;
import core.AuthSyncState;
import core.DatabaseAdapters;
import core.KeyStoreRepository;
import core.MediaRepository;
import core.NotificationsClient;
import core.PurchaseApi;
import core.SessionSyncApi;
import core.SessionTracker;
import core.SyncClientFactory;
import core.SyncPullApi;
import core.SyncPushApi;
import core.TimeProvider;
import core.UserFlowRepository;

import push.NotificationStore;
import push.PushRepository;

import clock.ClockService;
import clock.DefaultClock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import purchases.PurchaseHistory;
import payments.BillingLocalStore;
import preferences.PreferenceAdapter;
import settings.PreferencesStore;
import settings.SyncPolicyProvider;
import time.ClockSource;
import logging.AnalyticsConfigHolder;
import logging.LoggerFactory;
import logging.SessionLogConfig;
import files.FileSyncRepository;
import team.TeamMembersLocalStore;
import team.TeamMembersRemoteStore;
import hosts.HostInteractor;
import auth.AuthSyncInteractor;
import sync.SyncManager;
import passwords.AccessPolicy;
import passwords.KeyValueDbRepository;
import passwords.KeyValueManager;
import passwords.PasswordStorage;

/**
 * Holds no instance state. Every cached service lives in a static field, and the single object
 * exists so that callers and the create methods can reach the getters, which are instance methods.
 */
public final class ServiceLocator {

    /**
     * Declared before every Lazy field. The create methods dereference instance, and that works
     * because no Lazy initializer runs until a getter calls getValue, by which time class
     * initialization has assigned this field.
     */
    public static final ServiceLocator instance = new ServiceLocator();


    public static final int THREAD_LIMIT = 8;

    /**
     * Three separate dispatchers, each backed by its own one-thread pool. They use the default
     * synchronized Lazy mode, so concurrent first callers still end up with one pool per field.
     * getIoExecutor, getWorkerExecutorCopy and getFixedExecutor return them, in that order.
     */
    private static final Lazy ioExecutor = LazyKt.lazy(ServiceLocator::createIoExecutor);
    private static final Lazy workerExecutor = LazyKt.lazy(ServiceLocator::createWorkerExecutor);
    private static final Lazy fixedExecutor = LazyKt.lazy(ServiceLocator::createFixedExecutor);

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access is expected from one thread;
     * two threads reaching the first getJsonSerializer together could each run the initializer.
     * This Json backs the primary REST client factory and several key-value backed services.
     */
    private static final Lazy jsonSerializer =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createJsonDefault);
    /**
     * Built with configureJsonStrict. It is the Json handed to the secondary REST client factory.
     */
    private static final Lazy secondaryJson = LazyKt.lazy(ServiceLocator::createSecondaryJson);
    private static final Lazy jsonSerializerLenient = LazyKt.lazy(ServiceLocator::createJsonSerializerLenient);

    /**
     * Every field created with LazyThreadSafetyMode.NONE, like this one, has the same
     * single-thread first-access expectation as jsonSerializer. The fields without a mode argument
     * use Kotlin's default synchronized mode.
     */
    private static final Lazy sessionManager =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createSessionManager);
    private static final Lazy settingsInteractor =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createSettingsInteractor);
    private static final Lazy helpInteractor =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createHelpInteractor);
    private static final Lazy keyValueRepo =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createKeyValueRepo);
    private static final Lazy timeProvider =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createTimeProvider);
    /**
     * Two REST client factories of the same class that differ only in the Json they are built
     * around: syncApiFactory gets getJsonSerializer, and secondarySyncApiFactory gets
     * getSecondaryJson. A repository's constructor argument decides which of the two
     * configurations its factory carries.
     */
    private static final Lazy syncApiFactory = LazyKt.lazy(ServiceLocator::createSyncApiFactory);
    private static final Lazy secondarySyncApiFactory =
            LazyKt.lazy(ServiceLocator::createSecondarySyncApiFactory);
    private static final Lazy inAppNotificationsRepo =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createInAppNotificationsRepo);
    private static final Lazy activityTracker =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createActivityTracker);
    private static final Lazy deviceRepo = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createDeviceRepo);
    private static final Lazy keyStoreRepo =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createKeyStoreRepo);

    private static final Lazy mediaRepo = LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createMediaRepo);
    private static final Lazy passwordRecoveryRepo =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createPasswordRecoveryRepo);
    private static final Lazy databaseAdapters =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ServiceLocator::createDatabaseAdapters);
    private static final Lazy entityRepo = LazyKt.lazy(ServiceLocator::createEntityRepo);
    private static final Lazy userAuthRepo = LazyKt.lazy(ServiceLocator::createUserAuthRepo);
    private static final Lazy teamMembersCache =
            LazyKt.lazy(ServiceLocator::createTeamMembersCache);
    private static final Lazy keyValueStore = LazyKt.lazy(ServiceLocator::createKeyValueStore);
    private static final Lazy sshCredentialRepo =
            LazyKt.lazy(ServiceLocator::createSshCredentialRepo);
    private static final Lazy sharedCredentialRepo =
            LazyKt.lazy(ServiceLocator::createSharedCredentialRepo);
    /**
     * Backs getWorkerExecutor, and through it the SyncInteractor. It is a separate dispatcher from
     * workerExecutor, which only getWorkerExecutorCopy returns.
     */
    private static final Lazy singleThreadExecutor =
            LazyKt.lazy(ServiceLocator::createSingleThreadExecutor);
    private static final Lazy syncInteractor = LazyKt.lazy(ServiceLocator::createSyncInteractor);
    private static final Lazy pushRepo = LazyKt.lazy(ServiceLocator::createPushRepo);
    private static final Lazy notificationRepo =
            LazyKt.lazy(ServiceLocator::createNotificationRepo);
    private static final Lazy keyValueHelper = LazyKt.lazy(ServiceLocator::createKeyValueHelper);
    /**
     * A plain function rather than a Lazy, so nothing is cached. Each invoke asks AppInstance for
     * the version again.
     */
    private static final Function0<Integer> appVersionProvider = ServiceLocator::createAppVersion;
    private static final Lazy completionRepo = LazyKt.lazy(ServiceLocator::createCompletionRepo);
    private static final Lazy surveyDataInteractor =
            LazyKt.lazy(ServiceLocator::createSurveyDataInteractor);
    private static final Lazy surveyInteractor = LazyKt.lazy(ServiceLocator::createSurveyInteractor);
    private static final Lazy surveyFlowInteractor =
            LazyKt.lazy(ServiceLocator::createSurveyFlowInteractor);

    private static final Lazy sessionCounter = LazyKt.lazy(ServiceLocator::createSessionCounter);
    private static final Lazy fileSyncRepo = LazyKt.lazy(ServiceLocator::createFileSyncRepo);
    private static final Lazy notificationsClient =
            LazyKt.lazy(ServiceLocator::createNotificationsClient);
    private static final Lazy billingState = LazyKt.lazy(ServiceLocator::createBillingState);
    private static final Lazy billingInteractor =
            LazyKt.lazy(ServiceLocator::createBillingInteractor);
    private static final Lazy databaseEntityRepo =
            LazyKt.lazy(ServiceLocator::createDatabaseEntityRepo);
    private static final Lazy contextHelper = LazyKt.lazy(ServiceLocator::createContextHelper);
    private static final Lazy storageInteractor =
            LazyKt.lazy(ServiceLocator::createStorageInteractor);
    private static final Lazy syncManager = LazyKt.lazy(ServiceLocator::createSyncManager);
    private static final Lazy syncDataFacade = LazyKt.lazy(ServiceLocator::createSyncDataFacade);
    private static final Lazy deviceHelperRepo =
            LazyKt.lazy(ServiceLocator::createDeviceHelperRepo);
    private static final Lazy accountInteractor =
            LazyKt.lazy(ServiceLocator::createAccountInteractor);
    private static final Lazy purchaseInteractor =
            LazyKt.lazy(ServiceLocator::createPurchaseInteractor);
    private static final Lazy hostInteractor = LazyKt.lazy(ServiceLocator::createHostInteractor);
    private static final Lazy syncCoordinator =
            LazyKt.lazy(ServiceLocator::createSyncCoordinator);
    private static final Lazy analyticsRepo = LazyKt.lazy(ServiceLocator::createAnalyticsRepo);
    private static final Lazy authRepo = LazyKt.lazy(ServiceLocator::createAuthRepo);
    private static final Lazy passwordRepo = LazyKt.lazy(ServiceLocator::createPasswordRepo);
    private static final Lazy userFlowRepo = LazyKt.lazy(ServiceLocator::createUserFlowRepo);
    private static final Lazy authSyncInteractor =
            LazyKt.lazy(ServiceLocator::createAuthSyncInteractor);
    private static final Lazy profileInteractor =
            LazyKt.lazy(ServiceLocator::createProfileInteractor);
    private static final Lazy cryptoProvider = LazyKt.lazy(ServiceLocator::createCryptoProvider);
    private static final Lazy cryptoHelper = LazyKt.lazy(ServiceLocator::createCryptoHelper);
    private static final Lazy sessionLogAnalytics =
            LazyKt.lazy(ServiceLocator::createSessionLogAnalytics);

    /**
     * Private, so instance stays the only object of this class.
     */
    private ServiceLocator() {
    }

    /**
     * Builds a SessionSyncApi of its own on the secondary factory and the shared IO dispatcher,
     * and no other service holds it. The analytics repository comes from its cached getter, so the
     * auth-sync interactor and password repository share it.
     */
    private static ProfileInteractor createProfileInteractor() {
        return new ProfileInteractor(new SessionSyncApi(
                instance.getSecondarySyncApiFactory(),
                instance.getIoExecutor()
        ),
                instance.getAnalyticsRepo(),
                AppInstance.getInstance()
        );
    }

    /**
     * The only shared input is the process-wide analytics config holder. The interactor is built
     * once and cached in sessionLogAnalytics.
     */
    private static SessionLogAnalyticsInteractor createSessionLogAnalytics() {
        return new SessionLogAnalyticsInteractor(
                null,
                AnalyticsConfigHolder.Companion.getInstance(),
                1,
                null
        );
    }

    /**
     * Collects sixteen DB adapters from AppComponents together with Dispatchers.IO, which is not
     * the one-thread ioExecutor. The arguments are positional, so a new adapter must be placed
     * where the DatabaseAdapters constructor expects it.
     */
    private static DatabaseAdapters createDatabaseAdapters() {
        return new DatabaseAdapters(
                AppComponents.getInstance().getGroupDBAdapter(),
                AppComponents.getInstance().getSshConfigDBAdapter(),
                AppComponents.getInstance().getTelnetConfigDBAdapter(),
                AppComponents.getInstance().getHostDBAdapter(),
                AppComponents.getInstance().getIdentityDBAdapter(),
                AppComponents.getInstance().getPFRulesDBAdapter(),
                AppComponents.getInstance().getTagDBAdapter(),
                AppComponents.getInstance().getTagHostDBAdapter(),
                AppComponents.getInstance().getSnippetHostDBAdapter(),
                AppComponents.getInstance().getProxyDBAdapter(),
                AppComponents.getInstance().getSnippetDBAdapter(),
                AppComponents.getInstance().getKnownHostsDBAdapter(),
                AppComponents.getInstance().getChainHostsDBAdapter(),
                AppComponents.getInstance().getSshKeyDBAdapter(),
                AppComponents.getInstance().getSshCertificateDBAdapter(),
                AppComponents.getInstance().getSnippetPackageDBAdapter(),
                Dispatchers.getIO()
        );
    }

    /**
     * Uses the primary factory, the shared IO dispatcher and the default Json. The cached instance
     * is also what AuthSyncInteractor receives through getUserFlowRepo.
     */
    private static UserFlowRepository createUserFlowRepo() {
        return new UserFlowRepository(instance.getSyncApiFactory(),
                instance.getIoExecutor(), instance.getJsonSerializer());
    }

    private static HelpInteractor createHelpInteractor() {
        return new HelpInteractor(TermiusApplication.getTermiusAppContext());
    }

    /**
     * Calling this forces jsonSerializer to be built first, because the factory takes it as its
     * only argument.
     */
    private static SyncRestApiClientFactory createSyncApiFactory() {
        return new SyncRestApiClientFactory(instance.getJsonSerializer());
    }

    private static CompletionRepository createCompletionRepo() {
        return new CompletionRepository(
                AppComponents.getInstance().getCompletionDBAdapter()
        );
    }

    /**
     * Calling this forces secondaryJson to be built first. The result is separate from the primary
     * factory, so the two never share a Json configuration.
     */
    private static SyncRestApiClientFactory createSecondarySyncApiFactory() {
        return new SyncRestApiClientFactory(instance.getSecondaryJson());
    }

    /**
     * Cached. PasswordRepository reads it through getAuthRepo, so both work with the same
     * AuthRepository.
     */
    private static AuthRepository createAuthRepo() {
        return new AuthRepository(instance.getSyncApiFactory(), instance.getIoExecutor());
    }

    /**
     * Both stores get the same key-value storage and the default Json, and the cache gets that
     * storage a third time. The KeyValueHelper passed here is a new object, not the one cached in
     * keyValueHelper.
     */
    private static TeamMembersOnlineCacheRepository createTeamMembersCache() {
        return new TeamMembersOnlineCacheRepository(new KeyValueHelper(),
                new TeamMembersLocalStore(AppInstance.getInstance().getKeyValueStorage(), instance.getJsonSerializer()),
                new TeamMembersRemoteStore(AppInstance.getInstance().getKeyValueStorage(), instance.getJsonSerializer()),
                AppInstance.getInstance().getKeyValueStorage());
    }

    private static Integer createAppVersion() {
        return AppInstance.getInstance().getAppVersion();
    }

    /**
     * Executors.newFixedThreadPool(1) gives one worker thread with an unbounded queue, and
     * ExecutorsKt.from wraps it as a coroutine dispatcher. Coroutines dispatched here therefore
     * run one at a time, starting in submission order.
     */
    private static ExecutorCoroutineDispatcher createFixedExecutor() {
        return ExecutorsKt.from(Executors.newFixedThreadPool(1));
    }

    /**
     * The cached result is shared by the survey interactor, the survey flow interactor and the
     * host interactor, so they all see one survey cache. It stores its data through the
     * insensitive key-value repository, using the default Json.
     */
    private static CustomerSurveyCachedDataInteractor createSurveyDataInteractor() {
        return new CustomerSurveyCachedDataInteractor(
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                instance.getJsonSerializer()
        );
    }

    /**
     * Receives the shared FileSyncRepository, the same one KeyStoreRepository and the sync
     * coordinator's SyncPolicyProvider use.
     */
    private static NotificationsClient createNotificationsClient() {
        return new NotificationsClient(instance.getFileSyncRepo());
    }

    /**
     * Supplies the cached survey data interactor and a new SurveyHelper. That helper is separate
     * from the one built in createSurveyFlowInteractor, although both wrap the same sync service
     * helper from AppComponents.
     */
    private static SurveyInteractor createSurveyInteractor() {
        return new SurveyInteractor(
                null,
                null,
                instance.getSurveyDataInteractor(),
                new SurveyHelper(AppComponents.getInstance().getSyncServiceHelper()),
                3,
                null);
    }

    /**
     * Building the coordinator pulls in a large part of the graph. The activity tracker, the sync
     * interactor with its team cache and credential repositories, the session manager, the
     * key-store repository and the sync data facade all come through their getters, so each is
     * created first if it does not exist yet. The SyncClientFactory also gets new
     * SettingsRepository, SyncPolicyProvider, SyncConfig and AccessPolicy objects that no other
     * service holds. KeyValueManager and ClockService are wrapped in new Lazy objects, not fields,
     * so each is built only when first read, and at most once.
     */
    private static SyncCoordinatorImpl createSyncCoordinator() {
        return new SyncCoordinatorImpl(
                instance.getActivityTracker(),
                new SyncClientFactory(
                        AppInstance.getInstance().getKeyValueStorage(),
                        AppInstance.getInstance(),
                        AnalyticsTracker.getInstance(),
                        ClockSource.INSTANCE,
                        instance.getSyncInteractor(),
                        instance.getSessionManager(),
                        instance.getKeyStoreRepo(),
                        new SettingsRepository(
                                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                                instance.getJsonSerializer()),
                        new SyncPolicyProvider(instance.getFileSyncRepo()),
                        new SyncConfig(),
                        SessionLogConfig.Companion.getInstance(),
                        new AccessPolicy(null, 1, null),
                        LazyKt.lazy(ServiceLocator::createKeyValueManager),
                        LazyKt.lazy(ServiceLocator::createClockService),
                        instance.getJsonSerializer()
                ),
                instance.getSyncDataFacade()
        );
    }

    /**
     * Shares the cached crypto provider, crypto helper and survey data interactor. It builds new
     * serializers, an AnalyticsLogger over the global AnalyticsTracker and its own SurveyHelper.
     * NewConnectionFlowQueue.INSTANCE is a single object passed as it is.
     */
    private static SurveyFlowInteractor createSurveyFlowInteractor() {
        return new SurveyFlowInteractor(
                AppInstance.getInstance(),
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                instance.getCryptoProvider(),
                instance.getCryptoHelper(),
                new CryptoSerializer(),
                new SettingsSerializer(),
                new AnalyticsLogger(AnalyticsTracker.getInstance()),
                instance.getSurveyDataInteractor(),
                new SurveyHelper(AppComponents.getInstance().getSyncServiceHelper()),
                NewConnectionFlowQueue.INSTANCE);
    }

    /**
     * Reached only through the Lazy created in createSyncCoordinator. It asks instance for a new
     * KeyValueDbRepository, so the PasswordStorage inside holds a repository that no other service
     * holds. Its PreferencesStore is also new and separate from the one in createSyncDataFacade.
     */
    private static KeyValueManager createKeyValueManager() {
        return new KeyValueManager(new PasswordStorage(
                new PreferenceAdapter(
                        new PreferencesStore(AppInstance.getInstance().getInsensitiveKeyValueRepository())),
                instance.createKeyValueDbRepository()));

    }

    /**
     * Same one-thread pool shape as createFixedExecutor. Only getWorkerExecutorCopy returns this
     * dispatcher; getWorkerExecutor returns the single-thread executor instead.
     */
    private static ExecutorCoroutineDispatcher createWorkerExecutor() {
        return ExecutorsKt.from(Executors.newFixedThreadPool(1));
    }

    /**
     * create$default follows Kotlin's default-argument convention. The mask 1 marks the first
     * parameter as defaulted, so the null passed for it is ignored. Each ClockService gets a new
     * DefaultClock.
     */
    private static ClockService createClockService() {
        return new ClockService(LoggerFactory.Companion.create$default(LoggerFactory.Companion, null, 1, null),
                new DefaultClock());
    }

    /**
     * The device helper repository is the cached one. The AccountApi is new, built on the primary
     * factory and the shared IO dispatcher.
     */
    private static AccountInteractor createAccountInteractor() {
        return new AccountInteractor(
                instance.getDeviceHelperRepo(),
                new AccountApi(
                        instance.getSyncApiFactory(),
                        instance.getIoExecutor()
                )
        );
    }

    /**
     * Cached in activityTracker and returned by getActivityTracker. The session manager and the
     * sync coordinator both receive this same tracker.
     */
    private static SessionTracker createActivityTracker() {
        return new SessionTracker(
                instance.getSyncApiFactory(),
                instance.getIoExecutor(),
                instance.getJsonSerializer());
    }

    /**
     * Reads AppInstance's key-value storage, not the insensitive repository, and wraps a new
     * MobileDeviceHelper.
     */
    private static DeviceHelperRepository createDeviceHelperRepo() {
        return new DeviceHelperRepository(new MobileDeviceHelper(),
                AppInstance.getInstance().getKeyValueStorage());
    }

    /**
     * Runs on Dispatchers.IO rather than the one-thread ioExecutor, so its work does not queue
     * behind the network repositories.
     */
    private static UserAuthStore createUserAuthRepo() {
        return new UserAuthStore(
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                Dispatchers.getIO());
    }

    private static DevicePasswordRecoveryApiRepo createPasswordRecoveryRepo() {
        return new DevicePasswordRecoveryApiRepo(
                instance.getSyncApiFactory(),
                instance.getIoExecutor()
        );
    }

    /**
     * The PurchaseApi is built here and held only by this interactor. It uses the primary factory.
     */
    private static PurchaseInteractor createPurchaseInteractor() {
        return new PurchaseInteractor(
                new PurchaseApi(
                        instance.getSyncApiFactory(),
                        instance.getIoExecutor()
                )
        );
    }

    /**
     * Kotlin's default-argument convention applies here: 3 is binary 11, so bits 1 and 2 mark the
     * first two parameters as defaulted, and both leading nulls are ignored.
     */
    private static BillingState createBillingState() {
        return BillingState.Companion.create$default(BillingState.Companion, null, null, 3, null);
    }

    /**
     * Receives the cached BillingState, so any code that calls getBillingState sees the object
     * this interactor holds. BillingApi uses the secondary factory. The local store and the
     * purchase history each wrap the insensitive key-value repository.
     */
    private static BillingInteractor createBillingInteractor() {
        return new BillingInteractor(
                instance.getBillingState(),
                new BillingApi(
                        instance.getSecondarySyncApiFactory(),
                        instance.getIoExecutor()
                ),
                new BillingLocalStore(
                        AppInstance.getInstance().getInsensitiveKeyValueRepository()
                ),
                new PurchaseHistory(
                        AppInstance.getInstance().getInsensitiveKeyValueRepository()
                ),
                AnalyticsTracker.getInstance()
        );
    }

    private static StorageInteractor createStorageInteractor() {
        return new StorageInteractor(
                TermiusApplication.getTermiusAppContext(),
                AppInstance.getInstance().getInsensitiveKeyValueRepository()
        );
    }

    private static SettingsInteractor createSettingsInteractor() {
        return new SettingsInteractor(
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                instance.getJsonSerializer()
        );
    }

    /**
     * Cached. The session manager receives this same instance through getInAppNotificationsRepo.
     */
    private static InAppNotificationsApiRepository createInAppNotificationsRepo() {
        return new InAppNotificationsApiRepository(
                instance.getSyncApiFactory(),
                instance.getIoExecutor()
        );
    }

    /**
     * Cached. The session manager receives it as its key-value repository.
     */
    private static KeyValueRepository createKeyValueRepo() {
        return new KeyValueRepository(
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                instance.getJsonSerializer()
        );
    }

    /**
     * Like UserAuthStore, it runs on Dispatchers.IO rather than the one-thread ioExecutor.
     */
    private static EntityRepository createEntityRepo() {
        return new EntityRepository(
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                Dispatchers.getIO()
        );
    }

    /**
     * Json(Json.Default, block) starts from the default configuration and applies the block. The
     * lambda returns Unit.INSTANCE because the Kotlin builder parameter is a function returning
     * Unit.
     */
    private static Json createSecondaryJson() {
        return JsonKt.Json(Json.Default, builder -> {
            configureJsonStrict(builder);
            return Unit.INSTANCE;
        });
    }

    /**
     * Differs from configureJsonBasic only by explicitNulls false. Null properties are left out
     * when encoding, and a missing nullable property decodes as null instead of failing.
     * ignoreUnknownKeys stays on.
     */
    private static Unit configureJsonStrict(JsonBuilder builder) {
        builder.setExplicitNulls(false);
        builder.setEncodeDefaults(true);
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    /**
     * Only getJsonSerializerAlt returns the result; no create method uses it.
     */
    private static Json createJsonSerializerLenient() {
        return JsonKt.Json(Json.Default, builder -> {
            configureJsonLenient(builder);
            return Unit.INSTANCE;
        });
    }

    /**
     * isLenient accepts input that strict parsing rejects, such as unquoted keys and string
     * values. The other two settings match configureJsonBasic.
     */
    private static Unit configureJsonLenient(JsonBuilder builder) {
        builder.setLenient(true);
        builder.setEncodeDefaults(true);
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    private static Json createJsonDefault() {
        return JsonKt.Json(Json.Default, builder -> {
            configureJsonBasic(builder);
            return Unit.INSTANCE;
        });
    }

    /**
     * encodeDefaults writes properties even when they hold their default value. ignoreUnknownKeys
     * skips input keys that have no matching property instead of throwing. For example, decoding
     * {"a":1,"z":2} into a class that has only a gives a = 1 and drops z.
     */
    private static Unit configureJsonBasic(JsonBuilder builder) {
        builder.setEncodeDefaults(true);
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as createNotificationRepo and createPushRepo: the primary factory plus the
     * shared one-thread IO dispatcher, with one cached instance each.
     */
    private static DeviceRepository createDeviceRepo() {
        return new DeviceRepository(instance.getSyncApiFactory(), instance.getIoExecutor());
    }

    private static NotificationStore createNotificationRepo() {
        return new NotificationStore(instance.getSyncApiFactory(), instance.getIoExecutor());
    }

    private static PushRepository createPushRepo() {
        return new PushRepository(instance.getSyncApiFactory(), instance.getIoExecutor());
    }

    /**
     * Gets its own CoroutineScope on Dispatchers.Default, created once together with the
     * repository. The cached repository is shared by NotificationsClient, KeyStoreRepository and
     * the SyncPolicyProvider inside the sync coordinator.
     */
    private static FileSyncRepository createFileSyncRepo() {
        return new FileSyncRepository(AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    }

    /**
     * Wraps the AppComponents sync service helper in an adapter and builds a new SyncClient on the
     * primary factory. The SyncClient is held only by this manager.
     */
    private static SyncManager createSyncManager() {
        return new SyncManager(new SyncHelperAdapter(AppComponents.getInstance().getSyncServiceHelper()),
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                new SyncClient(instance.getSyncApiFactory(), instance.getIoExecutor()),
                ClockSource.INSTANCE);
    }

    private static ContextHelper createContextHelper() {
        return new ContextHelper(TermiusApplication.getTermiusAppContext());
    }

    /**
     * Passes method references rather than values, so the debuggable flag and the current time are
     * read each time the provider invokes them, not fixed at construction.
     */
    private static TimeProvider createTimeProvider() {
        return new TimeProvider(ServiceLocator::isAppDebuggable, ServiceLocator::currentTimeMillis);
    }

    /**
     * Every repository built here with getIoExecutor shares this one thread, so the work they
     * dispatch onto it waits behind each other's tasks.
     */
    private static ExecutorCoroutineDispatcher createIoExecutor() {
        return ExecutorsKt.from(Executors.newFixedThreadPool(1));
    }

    private static boolean isAppDebuggable() {
        return TermiusApplication.isAppDebuggable();
    }

    private static SessionCounter createSessionCounter() {
        return new SessionCounter();
    }

    private static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The first call builds the key-value repository, in-app notifications repository, time
     * provider, key-store repository and activity tracker if they are missing. The key-store
     * repository in turn forces the file sync repository and its scope.
     */
    private static SessionManagerImpl createSessionManager() {
        return new SessionManagerImpl(
                instance.getKeyValueRepo(),
                instance.getInAppNotificationsRepo(),
                instance.getTimeProvider(),
                instance.getKeyStoreRepo(),
                AnalyticsTracker.getInstance(),
                instance.getActivityTracker(),
                AppInstance.getInstance());
    }

    /**
     * Cached and shared by the profile interactor, the password repository and the auth-sync
     * interactor.
     */
    private static AnalyticsRepository createAnalyticsRepo() {
        return new AnalyticsRepository(AppInstance.getInstance().getKeyValueStorage(), AppInstance.getInstance());
    }

    /**
     * Takes twenty-one adapters from AppComponents, positionally. The set overlaps with
     * createDatabaseAdapters but is not the same, so a new adapter has to be added to each
     * constructor that needs it.
     */
    private static DatabaseEntityRepository createDatabaseEntityRepo() {
        return new DatabaseEntityRepository(
                AppComponents.getInstance().getHostDBAdapter(),
                AppComponents.getInstance().getGroupDBAdapter(),
                AppComponents.getInstance().getSnippetPackageDBAdapter(),
                AppComponents.getInstance().getSnippetDBAdapter(),
                AppComponents.getInstance().getIdentityDBAdapter(),
                AppComponents.getInstance().getPFRulesDBAdapter(),
                AppComponents.getInstance().getSshKeyDBAdapter(),
                AppComponents.getInstance().getKnownHostsDBAdapter(),
                AppComponents.getInstance().getProxyDBAdapter(),
                AppComponents.getInstance().getSnippetHostDBAdapter(),
                AppComponents.getInstance().getChainHostsDBAdapter(),
                AppComponents.getInstance().getSshCertificateDBAdapter(),
                AppComponents.getInstance().getSshConfigIdentityDBAdapter(),
                AppComponents.getInstance().getSshConfigDBAdapter(),
                AppComponents.getInstance().getTelnetConfigDBAdapter(),
                AppComponents.getInstance().getTelnetConfigIdentityDBAdapter(),
                AppComponents.getInstance().getSharedSshConfigIdentityDBAdapter(),
                AppComponents.getInstance().getSharedTelnetConfigIdentityDBAdapter(),
                AppComponents.getInstance().getMultiKeyDBAdapter(),
                AppComponents.getInstance().getTagDBAdapter(),
                AppComponents.getInstance().getTagHostDBAdapter()
        );
    }

    /**
     * The push and pull APIs are new and use the primary factory. The PreferencesStore here is a
     * new object over the insensitive repository, separate from the one built in
     * createKeyValueManager.
     */
    private static SyncDataFacade createSyncDataFacade() {
        return new SyncDataFacade(
                AppInstance.getInstance(),
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                new SyncPushApi(
                        instance.getSyncApiFactory(),
                        instance.getIoExecutor()
                ),
                new SyncPullApi(
                        instance.getSyncApiFactory(),
                        instance.getIoExecutor()
                ),
                new PreferencesStore(
                        AppInstance.getInstance().getInsensitiveKeyValueRepository()
                )
        );
    }

    private static MediaRepository createMediaRepo() {
        return new MediaRepository(AppInstance.getInstance().getInsensitiveKeyValueRepository());
    }

    /**
     * Takes the shared FileSyncRepository, so getting the key-store repository also builds that
     * repository.
     */
    private static KeyStoreRepository createKeyStoreRepo() {
        return new KeyStoreRepository(instance.getFileSyncRepo());
    }

    /**
     * Uses the same CryptoProvider.INSTANCE as createCryptoProvider, so the crypto helper and the
     * provider factory work over one provider object.
     */
    private static CryptoStorageHelper createCryptoHelper() {
        return new CryptoStorageHelper(CryptoProvider.INSTANCE);
    }

    /**
     * Cached for getKeyValueHelper. createTeamMembersCache does not use this instance; it builds
     * its own KeyValueHelper.
     */
    private static KeyValueHelper createKeyValueHelper() {
        return new KeyValueHelper();
    }

    /**
     * Also takes the default Json and ClockSource.INSTANCE, the same clock given to the sync
     * coordinator, sync manager and host interactor.
     */
    private static CryptoProviderFactory createCryptoProvider() {
        return new CryptoProviderFactory(
                CryptoProvider.INSTANCE,
                instance.getJsonSerializer(),
                ClockSource.INSTANCE
        );
    }

    /**
     * Wraps AppInstance's key-value storage. SyncInteractor receives this cached instance.
     */
    private static KeyValueStore createKeyValueStore() {
        return new KeyValueStore(AppInstance.getInstance().getKeyValueStorage());
    }

    private static PasswordRepository createPasswordRepo() {
        return new PasswordRepository(
                instance.getAuthRepo(),
                instance.getAnalyticsRepo()
        );
    }

    /**
     * Receives the single-thread executor through getWorkerExecutor, not the workerExecutor pool.
     * The team cache, key-value store and both credential repositories are the cached ones, so
     * other callers of those getters share state with it.
     */
    private static SyncInteractor createSyncInteractor() {
        return new SyncInteractor(
                instance.getTeamMembersCache(),
                instance.getKeyValueStore(),
                instance.getSharedCredentialRepo(),
                instance.getSshCredentialRepo(),
                AppInstance.getInstance().getInsensitiveKeyValueRepository(),
                AppComponents.getInstance().getSyncServiceHelper(),
                instance.getWorkerExecutor(),
                instance.getJsonSerializer()
        );
    }

    /**
     * Uses the secondary factory, like createSharedCredentialRepo. Both go to the SyncInteractor.
     */
    private static SshCredentialRepository createSshCredentialRepo() {
        return new SshCredentialRepository(
                instance.getSecondarySyncApiFactory(),
                instance.getIoExecutor()
        );
    }

    /**
     * newSingleThreadExecutor also gives exactly one thread with an unbounded queue. Unlike
     * newFixedThreadPool(1), its pool size cannot be changed later through a cast to
     * ThreadPoolExecutor.
     */
    private static ExecutorCoroutineDispatcher createSingleThreadExecutor() {
        return ExecutorsKt.from(Executors.newSingleThreadExecutor());
    }

    private static SharedCredentialStore createSharedCredentialRepo() {
        return new SharedCredentialStore(
                instance.getSecondarySyncApiFactory(),
                instance.getIoExecutor()
        );
    }

    /**
     * The AuthSyncState is new, and since this Lazy runs once, the interactor owns the only one
     * built here. The API uses the secondary factory; the user flow and analytics repositories are
     * the cached ones.
     */
    private static AuthSyncInteractor createAuthSyncInteractor() {
        return new AuthSyncInteractor(
                new AuthSyncState(),
                instance.getUserFlowRepo(),
                new AuthSyncApi(
                        instance.getSecondarySyncApiFactory(),
                        instance.getIoExecutor()
                ),
                instance.getAnalyticsRepo(),
                AppInstance.getInstance()
        );
    }

    /**
     * HostApi uses the secondary factory. The survey data interactor is the shared cached one.
     */
    private static HostInteractor createHostInteractor() {
        return new HostInteractor(
                new HostApi(
                        instance.getSecondarySyncApiFactory(),
                        instance.getIoExecutor()
                ),
                instance.getSurveyDataInteractor(),
                ClockSource.INSTANCE
        );
    }

    /**
     * Each getter casts the raw Lazy value to its type, so a create method that returned a
     * different type would fail here with a ClassCastException on first use.
     */
    public ContextHelper getContextHelper() {
        return (ContextHelper) contextHelper.getValue();
    }

    /**
     * Returns the one-thread dispatcher that the network repositories share.
     */
    public ExecutorCoroutineDispatcher getIoExecutor() {
        return (ExecutorCoroutineDispatcher) ioExecutor.getValue();
    }

    public SessionCounter getSessionCounter() {
        return (SessionCounter) sessionCounter.getValue();
    }

    public SessionManagerImpl getSessionManager() {
        return (SessionManagerImpl) sessionManager.getValue();
    }

    public DatabaseEntityRepository getDatabaseEntityRepo() {
        return (DatabaseEntityRepository) databaseEntityRepo.getValue();
    }

    public MediaRepository getMediaRepo() {
        return (MediaRepository) mediaRepo.getValue();
    }

    public CryptoStorageHelper getCryptoHelper() {
        return (CryptoStorageHelper) cryptoHelper.getValue();
    }

    public CryptoProviderFactory getCryptoProvider() {
        return (CryptoProviderFactory) cryptoProvider.getValue();
    }

    public PasswordRepository getPasswordRepo() {
        return (PasswordRepository) passwordRepo.getValue();
    }

    public SshCredentialRepository getSshCredentialRepo() {
        return (SshCredentialRepository) sshCredentialRepo.getValue();
    }

    public SharedCredentialStore getSharedCredentialRepo() {
        return (SharedCredentialStore) sharedCredentialRepo.getValue();
    }

    public HostInteractor getHostInteractor() {
        return (HostInteractor) hostInteractor.getValue();
    }

    public SessionLogAnalyticsInteractor getSessionLogAnalytics() {
        return (SessionLogAnalyticsInteractor) sessionLogAnalytics.getValue();
    }

    public UserFlowRepository getUserFlowRepo() {
        return (UserFlowRepository) userFlowRepo.getValue();
    }

    public AnalyticsRepository getAnalyticsRepo() {
        return (AnalyticsRepository) analyticsRepo.getValue();
    }

    public SyncRestApiClientFactory getSyncApiFactory() {
        return (SyncRestApiClientFactory) syncApiFactory.getValue();
    }

    public SyncDataFacade getSyncDataFacade() {
        return (SyncDataFacade) syncDataFacade.getValue();
    }

    public SyncRestApiClientFactory getSecondarySyncApiFactory() {
        return (SyncRestApiClientFactory) secondarySyncApiFactory.getValue();
    }

    public KeyStoreRepository getKeyStoreRepo() {
        return (KeyStoreRepository) keyStoreRepo.getValue();
    }

    public TeamMembersOnlineCacheRepository getTeamMembersCache() {
        return (TeamMembersOnlineCacheRepository) teamMembersCache.getValue();
    }

    public KeyValueHelper getKeyValueHelper() {
        return (KeyValueHelper) keyValueHelper.getValue();
    }

    public ExecutorCoroutineDispatcher getFixedExecutor() {
        return (ExecutorCoroutineDispatcher) fixedExecutor.getValue();
    }

    public KeyValueStore getKeyValueStore() {
        return (KeyValueStore) keyValueStore.getValue();
    }

    public NotificationsClient getNotificationsClient() {
        return (NotificationsClient) notificationsClient.getValue();
    }

    public SyncInteractor getSyncInteractor() {
        return (SyncInteractor) syncInteractor.getValue();
    }

    public SyncCoordinatorImpl getSyncCoordinator() {
        return (SyncCoordinatorImpl) syncCoordinator.getValue();
    }

    /**
     * Returns singleThreadExecutor, the executor built by createSingleThreadExecutor.
     */
    public ExecutorCoroutineDispatcher getWorkerExecutor() {
        return (ExecutorCoroutineDispatcher) singleThreadExecutor.getValue();
    }

    public SessionTracker getActivityTracker() {
        return (SessionTracker) activityTracker.getValue();
    }

    public AuthSyncInteractor getAuthSyncInteractor() {
        return (AuthSyncInteractor) authSyncInteractor.getValue();
    }

    public UserAuthStore getUserAuthRepo() {
        return (UserAuthStore) userAuthRepo.getValue();
    }

    public ProfileInteractor getProfileInteractor() {
        return (ProfileInteractor) profileInteractor.getValue();
    }

    public DatabaseAdapters getDatabaseAdapters() {
        return (DatabaseAdapters) databaseAdapters.getValue();
    }

    public HelpInteractor getHelpInteractor() {
        return (HelpInteractor) helpInteractor.getValue();
    }

    // Builds a new repository on every call.
    public KeyValueDbRepository createKeyValueDbRepository() {
        // Each caller that needs one shared repository must keep the result itself.
        // createKeyValueManager relies on getting a fresh one.
        return new KeyValueDbRepository(
                AppComponents.getInstance().getGroupDBAdapter(),
                AppComponents.getInstance().getHostDBAdapter(),
                AppComponents.getInstance().getSnippetPackageDBAdapter(),
                AppComponents.getInstance().getSnippetDBAdapter(),
                AppComponents.getInstance().getIdentityDBAdapter(),
                AppComponents.getInstance().getSshKeyDBAdapter(),
                AppComponents.getInstance().getKnownHostsDBAdapter(),
                AppComponents.getInstance().getPFRulesDBAdapter()
        );
    }

    public KeyValueRepository getKeyValueRepo() {
        return (KeyValueRepository) keyValueRepo.getValue();
    }

    public CompletionRepository getCompletionRepo() {
        return (CompletionRepository) completionRepo.getValue();
    }

    public AuthRepository getAuthRepo() {
        return (AuthRepository) authRepo.getValue();
    }

    /**
     * Returns the function itself; callers get a fresh version each time they invoke it.
     */
    public Function0<Integer> getAppVersionProvider() {
        return appVersionProvider;
    }

    public CustomerSurveyCachedDataInteractor getSurveyDataInteractor() {
        return (CustomerSurveyCachedDataInteractor) surveyDataInteractor.getValue();
    }

    public SurveyInteractor getSurveyInteractor() {
        return (SurveyInteractor) surveyInteractor.getValue();
    }

    public SurveyFlowInteractor getSurveyFlowInteractor() {
        return (SurveyFlowInteractor) surveyFlowInteractor.getValue();
    }

    /**
     * Returns workerExecutor, the one-thread fixed pool from createWorkerExecutor.
     */
    public ExecutorCoroutineDispatcher getWorkerExecutorCopy() {
        return (ExecutorCoroutineDispatcher) workerExecutor.getValue();
    }

    public AccountInteractor getAccountInteractor() {
        return (AccountInteractor) accountInteractor.getValue();
    }

    public DeviceHelperRepository getDeviceHelperRepo() {
        return (DeviceHelperRepository) deviceHelperRepo.getValue();
    }

    public DevicePasswordRecoveryApiRepo getPasswordRecoveryRepo() {
        return (DevicePasswordRecoveryApiRepo) passwordRecoveryRepo.getValue();
    }

    public PurchaseInteractor getPurchaseInteractor() {
        return (PurchaseInteractor) purchaseInteractor.getValue();
    }

    public BillingState getBillingState() {
        return (BillingState) billingState.getValue();
    }

    public BillingInteractor getBillingInteractor() {
        return (BillingInteractor) billingInteractor.getValue();
    }

    public StorageInteractor getStorageInteractor() {
        return (StorageInteractor) storageInteractor.getValue();
    }

    public SettingsInteractor getSettingsInteractor() {
        return (SettingsInteractor) settingsInteractor.getValue();
    }

    public InAppNotificationsApiRepository getInAppNotificationsRepo() {
        return (InAppNotificationsApiRepository) inAppNotificationsRepo.getValue();
    }

    public TimeProvider getTimeProvider() {
        return (TimeProvider) timeProvider.getValue();
    }

    /**
     * The first call runs createJsonDefault under the NONE mode described on the field.
     */
    public Json getJsonSerializer() {
        return (Json) jsonSerializer.getValue();
    }

    public Json getSecondaryJson() {
        // Returns the instance built by createSecondaryJson with configureJsonStrict. The
        // secondary SyncRestApiClientFactory is built on this one.
        return (Json) secondaryJson.getValue();
    }

    public Json getJsonSerializerAlt() {
        // Returns the instance built by createJsonSerializerLenient with configureJsonLenient. It
        // is not the one behind getSecondaryJson.
        return (Json) jsonSerializerLenient.getValue();
    }

    public DeviceRepository getDeviceRepo() {
        return (DeviceRepository) deviceRepo.getValue();
    }

    public NotificationStore getNotificationRepo() {
        return (NotificationStore) notificationRepo.getValue();
    }

    public PushRepository getPushRepo() {
        return (PushRepository) pushRepo.getValue();
    }

    public FileSyncRepository getFileSyncRepo() {
        return (FileSyncRepository) fileSyncRepo.getValue();
    }

    /**
     * The first call also builds the SyncClient and SyncHelperAdapter inside createSyncManager.
     */
    public SyncManager getSyncManager() {
        return (SyncManager) syncManager.getValue();
    }
}
