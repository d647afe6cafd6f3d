package cn.velmeno.partner.task;

import java.util.concurrent.Callable;

// 基本任务调用
abstract class BaseTaskCallable<Params, Result> implements Callable<Result> {
    // 执行任务需要的参数
    Params[] params;
}
